/*
 * Loads events by integer offset through EventsViewModel.loadEventsPage. The initial load asks for
 * offset 0, and each later load asks for the key it is given, with key + 10 passed to the result
 * callback. loadBefore only logs, so it never loads earlier pages.
 */
package app.calvador

import androidx.paging.PageKeyedDataSource
import timber.log.Timber
import app.paging.source.InitialPageResultCallback
import app.paging.source.PageResultCallback

class EventsPageDataSource(private val viewModel: EventsViewModel) : PageKeyedDataSource<Int, Any>() {

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) {
        val page = params.key
        Timber.d("Loading from position: %d", page)

        viewModel.loadEventsPage(page, PageResultCallback(callback, page + 10, 19))
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) {
        Timber.d("Loading loadBefore")
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Any>) {
        Timber.d("Loading loadInitial")

        viewModel.loadEventsPage(0, InitialPageResultCallback(callback, 17))
    }
}
