/*
 * Pages trip events for a paged list keyed by position: the initial load and each later load go
 * through FeedViewModel.loadPage, which answers with one page, while loading before the first page
 * only logs and never calls its callback.
 */
package feed

import androidx.paging.PageKeyedDataSource
import timber.log.Timber
import com.weltevik.managetogether.core.models.TripEvent
import app.paging.source.InitialPageResultCallback
import app.paging.source.PageResultCallback

class FeedDataSource(private val viewModel: FeedViewModel) : PageKeyedDataSource<Int, TripEvent>() {

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, TripEvent>,
    ) {
        Timber.d("Loading from position: %d", params.key)
        // Keys advance by 10 per page, so key 20 requests position 20 and builds its callback with
        // 30.
        val currentPosition = params.key
        viewModel.loadPage(currentPosition, PageResultCallback(callback, currentPosition + 10, 10))
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, TripEvent>,
    ) {
        Timber.d("Loading loadBefore")
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, TripEvent>,
    ) {
        Timber.d("Loading loadInitial")

        viewModel.loadPage(0, InitialPageResultCallback(callback, 9))
    }
}
