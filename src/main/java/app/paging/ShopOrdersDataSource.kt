/*
 * Feeds the shop orders PagedList from ShopOrdersViewModel.loadOrders. The first load asks for
 * page 1, and each later load asks for the key it was given. Nothing is ever loaded before the
 * first page.
 */
package app.paging

import timber.log.Timber
import app.paging.source.InitialPageResultCallback
import app.paging.source.PageResultCallback
import androidx.paging.PageKeyedDataSource
import com.weltevik.managetogether.core.models.ShopOrderItem

class ShopOrdersDataSource(
    val shopOrdersViewModel: ShopOrdersViewModel,
) : PageKeyedDataSource<Int, ShopOrderItem>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, ShopOrderItem>,
    ) {
        Timber.d("Loading loadInitial")

        shopOrdersViewModel.loadOrders(1, InitialPageResultCallback(callback, 4))
    }

    /**
     * The callback is never called here, so no page is ever prepended.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, ShopOrderItem>) {
        Timber.d("Loading loadBefore")
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, ShopOrderItem>) {
        val currentPage = params.key
        Timber.d("Loading from position: %d", currentPage)

        // For example, key 3 loads page 3 and hands 4 to PageResultCallback as the next key.
        shopOrdersViewModel.loadOrders(currentPage, PageResultCallback(callback, currentPage + 1, 5))
    }
}
