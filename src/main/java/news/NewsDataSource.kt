package news

import androidx.paging.PageKeyedDataSource
import timber.log.Timber
import app.paging.source.InitialPageResultCallback
import app.paging.source.PageResultCallback
import com.weltevik.managetogether.core.models.NewsModel

class NewsDataSource(private val viewModel: NewsViewModel) : PageKeyedDataSource<Int, NewsModel>() {

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, NewsModel>,
    ) {
        Timber.d("Loading from position: %d", params.key)
        // Keys here count pages rather than offsets: each load moves the key forward by one.
        viewModel.loadNews(PageResultCallback(callback, params.key + 1, 11))
    }

    /**
     * Never answers, so paging runs forward only.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, NewsModel>,
    ) {
        Timber.d("Loading loadBefore")
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, NewsModel>,
    ) {
        Timber.d("Loading loadInitial")
        // Initial loads ignore the requested key and size and go through the same loadNews path as
        // later pages.
        // They start from the newest, whatever page a previous list reached.
        viewModel.pageNumber = null
        viewModel.loadNews(InitialPageResultCallback(callback, 10))
    }
}
