/*
 * Serves ShopOrdersFragment in one of five roles, chosen by kind. Kind 0 builds the status chips
 * from an orders response. Kind 1 shows the progress bar while orders load. Kind 2 submits a new
 * PagedList to the fragment's adapter. Kind 3 updates the empty view from a load state. Any other
 * kind opens the detail sheet for a tapped order. Each role casts its argument to the type it
 * expects, so an instance must only receive that type or the cast throws.
 */
package app.paging

import androidx.lifecycle.MutableLiveData
import app.ui.DefaultConfigMode
import app.ui.AlternateConfigMode
import app.ui.LoadState
import app.ui.personalneed.CheckedChangeHandler
import app.adapter.panel.OrderItemSheet
import app.lambda.ActionDispatcher
import app.state.OrdersLoading
import app.state.OrdersState
import app.ui.views.ViewUtils
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.paging.PagedList
import com.google.android.material.chip.Chip
import com.weltevik.managetogether.core.models.ShopOrderItem
import com.weltevik.managetogether.core.models.ShopOrdersResponse

class ShopOrdersCallback(
    private val fragment: ShopOrdersFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {
    /** The last orders response handed on by the orders callback. */
    val liveData = MutableLiveData<ShopOrdersResponse?>()

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val response = p1 as ShopOrdersResponse
                val f = fragment

                // Chips are built only while the group is empty. Later responses, such as after a
                // refresh, add no duplicates, and any statuses those responses carry are ignored.
                if (f.binding.chipGroup.childCount == 0) {
                    // A null statuses list builds no chips, and the next response gets another
                    // chance to fill the group.
                    response.statuses?.forEach { status ->
                        (f.layoutInflater.inflate(2131558692, f.binding.chipGroup, false) as Chip).apply {
                            // Both the id and the tag carry status_id, so the status can be read
                            // back from the chip.
                            id = status.status_id
                            tag = status.status_id
                            text = status.status_name

                            // Statuses -1 and 2 share one style, 3 and 4 each have their own, and
                            // any other status keeps the layout's default colors.
                            when (status.status_id) {
                                -1, 2 -> {
                                    setTextColor(ContextCompat.getColorStateList(
                                            f.requireContext(),
                                            2131100624
                                        ))
                                    setChipStrokeColor(ContextCompat.getColorStateList(
                                            f.requireContext(),
                                            2131100596
                                        ))
                                    setChipBackgroundColor(ContextCompat.getColorStateList(
                                            f.requireContext(),
                                            2131100595
                                        ))
                                }
                                3 -> {
                                    setTextColor(ContextCompat.getColorStateList(
                                            f.requireContext(),
                                            2131100623
                                        ))
                                    setChipStrokeColor(ContextCompat.getColorStateList(
                                            f.requireContext(),
                                            2131099841
                                        ))
                                    setChipBackgroundColor(ContextCompat.getColorStateList(
                                            f.requireContext(),
                                            2131100589
                                        ))
                                }
                                4 -> {
                                    setTextColor(ContextCompat.getColorStateList(
                                            f.requireContext(),
                                            2131100625
                                        ))
                                    setChipStrokeColor(ContextCompat.getColorStateList(
                                            f.requireContext(),
                                            2131100630
                                        ))
                                    setChipBackgroundColor(ContextCompat.getColorStateList(
                                            f.requireContext(),
                                            2131100593
                                        ))
                                }
                                else -> {

                                }
                            }

                            // A null selection counts as -1. With nothing selected yet, the chip
                            // for status -1 starts checked and all others start unchecked.
                            isChecked = (f.viewModel.selectedStatus.value ?: -1) == status.status_id

                            // The listener is attached only after isChecked is set, so setting the
                            // initial state does not call the handler.
                            setOnCheckedChangeListener(CheckedChangeHandler(f,
                                    2
                                ))

                            // The chip was inflated with attachToRoot false, so this addView is
                            // what puts it into the group.
                            f.binding.chipGroup.addView(this)
                        }
                    }
                }
            }
            1 -> {
                val f = fragment
                // Only OrdersLoading changes anything here: it hides the list and shows the
                // progress bar. Every other state leaves the views as they are.
                if ((p1 as OrdersState) is OrdersLoading) {
                    ViewUtils.setVisible(f.binding.recyclerView, false, false)
                    ViewUtils.setVisible(f.binding.progressBar, true, false)
                }
            }
            2 -> {
                // Generic types are erased, so this cast checks only for PagedList. An element of
                // the wrong type would fail later, in the adapter, and not here.
                val pagedList = p1 as PagedList<ShopOrderItem>
                val f = fragment
                f.binding.swipeRefresh.setRefreshing(false)

                // With no adapter, the list is not submitted, but the views below still switch to
                // showing the list.
                f.hub?.submitList(pagedList)

                f.binding.swipeRefresh.setRefreshing(false)
                ViewUtils.setVisible(f.binding.recyclerView, true, false)
                ViewUtils.setVisible(f.binding.progressBar, false, false)
            }
            3 -> {
                val pagedList = p1 as LoadState
                val f = fragment
                f.binding.swipeRefresh.setRefreshing(false)
                // AlternateConfigMode ends with only the empty view visible, whatever the adapter
                // holds. LOADED hides the empty view and leaves the list and progress bar as they
                // were. Any other state only stops the refresh spinner.
                if (pagedList == AlternateConfigMode) {
                    if (f.hub?.itemCount == 0) {
                        ViewUtils.setVisible(f.binding.progressBar, false, false)
                        ViewUtils.setVisible(f.binding.recyclerView, false, false)
                        ViewUtils.setVisible(f.binding.emptyView, true, false)
                    } else {
                        ViewUtils.setVisible(f.binding.progressBar, false, false)
                        ViewUtils.setVisible(f.binding.recyclerView, false, false)
                        ViewUtils.setVisible(f.binding.emptyView, true, false)
                    }
                } else if (pagedList == DefaultConfigMode.LOADED) {
                    ViewUtils.setVisible(f.binding.emptyView, false, false)
                }
            }
            else -> {
                val item = p1 as ShopOrderItem
                val f = fragment

                // The sheet receives the tapped order as a Parcelable under "arg_order_item", and
                // its dismissal is routed to an ActionDispatcher for the fragment.
                OrderItemSheet().apply {
                    arguments = Bundle().apply {
                        putParcelable("arg_order_item", item)
                    }
                    show(f.childFragmentManager, "OrderItemFragment")
                    dismissListener = ActionDispatcher(f, 9)
                }
            }
        }
    }
}
