package news

import androidx.paging.PagedList
import com.weltevik.managetogether.core.models.NewsModel

/**
 * Switches the news list to its empty state when the first load brings no items.
 */
class LoadedResult(private val viewModel: NewsViewModel) : PagedList.BoundaryCallback<NewsModel>() {
    override fun onZeroItemsLoaded() {
        viewModel.filter = BaseUiState
        viewModel.postState(viewModel.filter)
    }
}
