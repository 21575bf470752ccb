/*
 * Supplies paged items from PaymentController.loadPage with integer page keys. The first load asks
 * for page 1, and each later load asks for the key it is given. The next key is handed to the
 * result callback. Nothing is loaded before the first page.
 */
package app.paging3

import androidx.paging.PageKeyedDataSource
import app.ui.RequestFactory
import holders.InitialPageCallback
import app.paging.source.PageResultCallback
import app.peldano.PaymentController

class PageDataSource(val viewModel: PaymentController, val rxBus:RequestFactory) : PageKeyedDataSource<Int, Any>() {
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) {
        val key = params.key
        // The callback is told the following key, so loading page 3 makes 4 the next key asked
        // for.
        val resultCallback = PageResultCallback(callback, key+1, 20)
        viewModel.loadPage(key, false, resultCallback);
    }

    /**
     * Left empty, so paging never prepends pages before page 1.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) {
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Any>) {
        val initialCallback = InitialPageCallback(4, this, callback);
        viewModel.loadPage(1, true, initialCallback);
    }
}
