/*
 * Shows a bottom sheet listing the shop's sort options. It uses the activity-scoped
 * FavoriteViewModel, so the chosen sortOrder is seen by the host screen. On opening, the current
 * order id is mapped to its name to mark a row. A pick maps the name back to an order id and
 * signals "refresh.sort" to the parent.
 */
package app.shop.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.ShopItemResponse
import app.binding.FragmentShopSortBinding
import app.ui3.viewBinding
import app.shop3.FavoriteViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ShopSortSheet : BottomSheetDialogFragment() {
    /**
     * Shared with the activity via activityViewModel(), so sortOrder outlives this sheet.
     */
    val viewModel: FavoriteViewModel by activityViewModel()
    private val bindingDelegate: FragmentShopSortBinding by viewBinding(ShopSortBinder.BINDER)

    var adapter: ShopSortAdapter? = null

    override fun getTheme(): Int = R.style.AppBottomSheetTheme

    /**
     * The order whose name was picked becomes the shop's sort; the shop list then reapplies its
     * query ("refresh.sort") and the sheet closes.
     */
    fun onSortPicked(name: String) {
        val response = viewModel.shopItemResponse.value as ShopItemResponse?
        viewModel.sortOrder = response?.orders?.find { it.order_name == name }?.order_id
        parentFragmentManager.setFragmentResult("refresh.sort", Bundle())
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_shop_sort, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = ShopSortAdapter(
            requireContext(),
            ::onSortPicked
        )
        // Stays null when there is no response or no order with the current sortOrder id, and then
        // the first row stays marked.
        var currentSortName: String? = null
        (viewModel.shopItemResponse.value as ShopItemResponse?)?.let { response ->
            val sortItem = response.orders?.find { it.order_id == viewModel.sortOrder }
            currentSortName = sortItem?.order_name
        }
        adapter?.apply {
            sorts.clear()
            sorts.addAll(viewModel.sortOptions)
            notifyDataSetChanged()
        }
        currentSortName?.let { name ->
            adapter?.apply {
                // The name is looked up in sortOptions, not in the response. For example, options
                // ["Newest", "Cheapest"] and a current name "Cheapest" give position 1. A name
                // absent from sortOptions gives -1, so no row is marked.
                selectedPosition = sorts.indexOf(name)
                notifyDataSetChanged()
            }
        }
        bindingDelegate.listView.adapter = adapter
    }
}
