package app.paging

import org.koin.androidx.viewmodel.ext.android.viewModel
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentShopOrdersBinding
import app.ui3.viewBinding
import com.weltevik.managetogether.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The shop's orders page: status chips over the paged list of the user's orders; a tapped order
 * opens its sheet. Every event goes through ShopOrdersCallback.
 */
class ShopOrdersFragment() : Fragment(R.layout.fragment_shop_orders) {

    /** The shop screen hosting this page. */
    var listener: PagingListener? = null

    constructor(listener: PagingListener) : this() {
        this.listener = listener
    }

    // The DI module defines the orders view model as CommentRepository (ModuleLambda 13).
    val viewModel: ShopOrdersViewModel by viewModel<CommentRepository>()
    val binding by viewBinding(FragmentShopOrdersBinding::bind)
    var hub: ShopOrdersAdapter? = null

    /** The shop screen hosting this page, as the order sheet's dismiss action reads it. */
    val shopFragment: PagingListener? get() = listener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hub = ShopOrdersAdapter(ShopOrdersAdapter.DIFF_CALLBACK).also { it.binding = ShopOrdersCallback(this, 4) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = hub
        // Pulling down reloads the list from the first page.
        binding.swipeRefresh.setOnRefreshListener { viewModel.pagedOrders.value?.dataSource?.invalidate() }
        viewModel.ordersResponse.observe(viewLifecycleOwner) { ShopOrdersCallback(this, 0)(it) }
        viewModel.ordersState.observe(viewLifecycleOwner) { ShopOrdersCallback(this, 1)(it) }
        viewModel.pagedOrders.observe(viewLifecycleOwner) { ShopOrdersCallback(this, 2)(it) }
    }
}
