package news

import androidx.paging.DataSource
import com.weltevik.managetogether.core.models.NewsModel

/**
 * Makes a fresh news data source for each (re)load of the list.
 */
class ClickAction(private val viewModel: NewsViewModel) : DataSource.Factory<Int, NewsModel>() {
    override fun create(): DataSource<Int, NewsModel> = NewsDataSource(viewModel)
}
