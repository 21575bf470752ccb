package app.paging

import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import timber.log.Timber

/**
 * Pages the user's shop orders (lapi/shop/orders) for ShopOrdersDataSource, 10 per page.
 */
class ShopOrdersViewModel(val networkRepository: AppRepository) : BaseViewModel() {
    private val state = ConfigHolder()

    /** The order status the list is filtered by; null lists orders of every status. */
    var statusId: Int? = null

    override fun createState(): ConfigHolder = state

    /** Loads [page] and hands its ShopOrdersResponse to [callback]; a failure is logged. */
    fun loadOrders(page: Int, callback: (Any?) -> Unit) {
        addDisposable(
            networkRepository.loadShopOrders(statusId, page)
                .subscribe({ callback(it.data) }, { Timber.e(it) })
        )
    }
}
