package app.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.repository.AppRepository
import app.state.OrdersState
import com.weltevik.managetogether.core.models.ShopOrderItem
import com.weltevik.managetogether.core.models.ShopOrdersResponse
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import timber.log.Timber

/**
 * Pages the user's shop orders (lapi/shop/orders) for ShopOrdersDataSource, 10 per page.
 */
open class ShopOrdersViewModel(val networkRepository: AppRepository) : BaseViewModel() {
    private val state = ConfigHolder()

    /** The order status the list is filtered by; null lists orders of every status. */
    var statusId: Int? = null

    override fun createState(): ConfigHolder = state

    /** The list's filter: the status whose chip was checked last. */
    class OrdersFilter(var statusId: Int? = null)

    val selectedFilter = OrdersFilter()

    /** Lists the orders of the chosen status again, from the first page. */
    fun applyFilter() {
        statusId = selectedFilter.statusId
        selectedStatus.value = statusId
        pagedOrders.value?.dataSource?.invalidate()
    }

    /** Lists the orders again from the first page, e.g. after one was cancelled. */
    fun refresh() {
        pagedOrders.value?.dataSource?.invalidate()
    }

    /** The status whose chip is checked; no value means every status. */
    val selectedStatus = MutableLiveData<Int>()

    /** The latest answer, whose statuses become the chips. */
    val ordersResponse = MutableLiveData<ShopOrdersResponse>()

    /** OrdersLoading while the first page loads. */
    val ordersState = MutableLiveData<OrdersState>()

    @Suppress("UNCHECKED_CAST")
    val pagedOrders: LiveData<PagedList<ShopOrderItem>> =
        LivePagedListBuilder(DataSourceFactory(this) as DataSource.Factory<Int, ShopOrderItem>, 10).build()

    /** Loads [page] and hands its ShopOrdersResponse to [callback]; a failure is logged and hands an empty page. */
    fun loadOrders(page: Int, callback: (Any?) -> Unit) {
        addDisposable(
            networkRepository.loadShopOrders(statusId, page)
                .subscribe({ ordersResponse.value = it.data; callback(it.data) }, { Timber.e(it); callback(ShopOrdersResponse(emptyList(), null)) })
        )
    }
}
