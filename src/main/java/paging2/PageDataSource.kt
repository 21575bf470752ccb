/*
 * Feeds a page-keyed paging list by delegating each load to the view model's loadPage. Loading
 * starts at page 1, and each page's number plus one becomes the next key. Paging runs forward
 * only, because loadBefore does nothing.
 */
package paging2

import androidx.paging.PageKeyedDataSource
import app.callbacks.GaldaviaViewModel
import app.paging.source.PageResultCallback
import app.repository.AppRepository
import app.rx.tasks.CallbackDispatcher
import app.ui.RequestFactory
import timber.log.Timber

class PageDataSource(
        networkRepository: AppRepository,
        private val galdaviaQrViewModel: GaldaviaViewModel,
        val rxBus: RequestFactory): PageKeyedDataSource<Int, Any>() {

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) {
        val position = params.key
        Timber.d("Loading from position: %d", position)
        // Requests the page at the given key without the initial flag, and gives the callback the
        // key plus one as the next key. For example, page 4 leads to key 5.
        galdaviaQrViewModel.loadPage(position, false, PageResultCallback(callback, position + 1, 2))
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Any>) {
        Timber.d("Loading init")
        // The initial load always requests page 1 with the initial flag set, whatever the params
        // ask for.
        galdaviaQrViewModel.loadPage(1, true) { CallbackDispatcher(2, this, callback)(it) }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) {}

}
