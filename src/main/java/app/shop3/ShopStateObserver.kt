/*
 * Observes the ShopFragment's view-model streams, with kind choosing the stream. Kind 0 maps load
 * states to the visibility of the progress bar, list and content. Kind 1 flips one row's favourite
 * flag from a (gift id, flag) pair. The remaining kind renders a ShopItemResponse: balance, item
 * list, label chips on first use, sort options, a selectedShopItem observer bound to that
 * response, and an item named by the fragment's shop_id argument. It casts the fragment's
 * viewModelFactory value to Resources.
 */
package app.shop3

import android.content.res.Resources
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.information.FunctionObserver
import app.rx.tasks.CallbackDispatcher
import app.ui.AlternateConfigMode
import app.ui.DefaultConfigMode
import app.ui.LoadState
import app.ui.personalneed.CheckedChangeHandler
import app.ui.views.ViewUtils
import com.google.android.material.chip.Chip
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.ShopItem
import com.weltevik.managetogether.core.models.ShopItemResponse

class ShopStateObserver(private val target: ShopFragment, private val kind: Int) : Observer<Any> {
    override fun onChanged(payload: Any) {
        when (kind) {
            0 -> {
                payload as LoadState
                // For AlternateConfigMode the progress bar shows; a missing adapter or one with
                // rows hides only the list, while an empty adapter hides the whole content layout.
                if (payload == AlternateConfigMode) {
                    val adapter = target.adapter
                    if (adapter == null || adapter.items.size != 0) {
                        ViewUtils.setVisible(target.binding.emptyView, false, false)
                        ViewUtils.setVisible(target.binding.itemsList, false, true)
                        ViewUtils.setVisible(target.binding.progressBar, true, false)
                    } else {
                        ViewUtils.setVisible(target.binding.emptyView, false, false)
                        ViewUtils.setVisible(target.binding.contentLayout, false, false)
                        ViewUtils.setVisible(target.binding.progressBar, true, false)
                    }
                } else if (payload == DefaultConfigMode.SECOND) {
                    ViewUtils.setVisible(target.binding.progressBar, false, false)
                }
                return
            }
            1 -> {
                val selection = payload as Pair<Int, Boolean>
                val giftId = selection.first.toInt()
                val selected = selection.second
                val adapter = target.adapter
                if (adapter == null) return
                val items = adapter.items
                // Only a false second value flips the matching row; true returns with the list
                // unchanged.
                if (!selected) {
                    // Linear search by id: index stops at the first match or ends at items.size,
                    // e.g. ids [5, 9] searched for 7 give index 2.
                    var index = 0
                    for (holder in items) {
                        if (holder.item.id == giftId) {
                            break
                        }
                        index++
                    }
                    // An id that is not in the current list is ignored.
                    if (index == items.size) return
                    val holder = items[index]
                    holder.isFavorite = !holder.isFavorite
                    adapter.notifyItemChanged(index)
                }
                return
            }
            else -> {
                val response = payload as ShopItemResponse
                // Missing stateData, base, user or balance all show 0, and that 0 also picks the
                // plural form.
                val balance = response.stateData?.base?.user?.balance ?: 0
                target.binding.balanceText.setText(balance.toString())
                // The cast needs viewModelFactory.value to be a Resources; balance selects the
                // plural form of point_first.
                target.binding.balanceLabel.setText((target.viewModelFactory.value as Resources).getQuantityString(R.plurals.point_first, balance))
                // contentLayout is shown again here, undoing the hide from the load-state branch.
                ViewUtils.setVisible(target.binding.contentLayout, true, false)

                val gifts = response.gifts
                // Null or empty gifts hide the list and show the empty view, leaving the adapter's
                // old rows in place.
                if (gifts == null || gifts.isEmpty()) {
                    ViewUtils.setVisible(target.binding.itemsList, false, true)
                    ViewUtils.setVisible(target.binding.emptyView, true, false)
                } else {
                    val adapter = target.adapter
                    if (adapter != null) {
                        val items = adapter.items
                        // The adapter's list is refilled in place with wrappers carrying each
                        // gift's isSelected, then fully redrawn.
                        items.clear()
                        for (gift in gifts) {
                            items.add(ShopItemWrapper(gift, gift.isSelected))
                        }
                        adapter.notifyDataSetChanged()
                    }
                    ViewUtils.setVisible(target.binding.emptyView, false, false)
                    ViewUtils.setVisible(target.binding.itemsList, true, false)
                }

                // Label chips are built only once, on the first response
                if (target.binding.chipGroup.getChildCount() == 0) {
                    // A null filters or labels stores null on the view model's filter and adds no
                    // chips.
                    target.viewModel.selectedFilter.labels = response.filters?.labels
                    for (label in response.filters?.labels ?: emptyList()) {
                        val chip = target.layoutInflater.inflate(R.layout.item_shop_filter_gift, target.binding.chipGroup, false) as Chip
                        // Id and tag both hold the label id; the filter result listener matches
                        // chips to checked types by this id.
                        chip.setId(label.label_id)
                        chip.setTag(label.label_id)
                        chip.setText(label.label_name)

                        val name = label.label_name
                        // Four label names, compared with string resources, get their own colours,
                        // and the last also gets a heart icon; other names keep the layout's
                        // style.
                        if (name == target.getString(R.string.conscientious)) {
                            chip.setTextColor(ContextCompat.getColorStateList(target.requireContext(), R.color.red1))
                            chip.setChipStrokeColor(ContextCompat.getColorStateList(target.requireContext(), R.color.red9))
                            chip.setChipBackgroundColor(ContextCompat.getColorStateList(target.requireContext(), R.color.red2))
                        } else if (name == target.getString(R.string.loving_rest)) {
                            chip.setTextColor(ContextCompat.getColorStateList(target.requireContext(), R.color.purple1))
                            chip.setChipStrokeColor(ContextCompat.getColorStateList(target.requireContext(), R.color.purple9))
                            chip.setChipBackgroundColor(ContextCompat.getColorStateList(target.requireContext(), R.color.purple2))
                        } else if (name == target.getString(R.string.attentive_leader)) {
                            chip.setTextColor(ContextCompat.getColorStateList(target.requireContext(), R.color.pink1))
                            chip.setChipStrokeColor(ContextCompat.getColorStateList(target.requireContext(), R.color.pink9))
                            chip.setChipBackgroundColor(ContextCompat.getColorStateList(target.requireContext(), R.color.pink2))
                        } else if (name == target.getString(R.string.cheerful)) {
                            chip.setTextColor(ContextCompat.getColorStateList(target.requireContext(), R.color.orange1))
                            chip.setChipStrokeColor(ContextCompat.getColorStateList(target.requireContext(), R.color.orange9))
                            chip.setChipIcon(ContextCompat.getDrawable(target.requireContext(), R.drawable.ic_heart))
                            chip.setChipBackgroundColor(ContextCompat.getColorStateList(target.requireContext(), R.color.orange2))
                        }

                        val selectedTypes = target.viewModel.selectedFilter.checkedTypes
                        chip.setChecked(selectedTypes != null && selectedTypes.contains(label.label_id))
                        // The listener is attached after setChecked, so setting the starting state
                        // does not fire it.
                        chip.setOnCheckedChangeListener(CheckedChangeHandler(target, 3))
                        target.binding.chipGroup.addView(chip)
                    }
                }

                // Sort options are the order names in response order; null orders give an empty
                // list.
                val defaultState = response.orders?.mapTo(ArrayList()) { it.order_name } ?: ArrayList()

                target.viewModel.sortOptions = defaultState

                // Removing old observers first leaves one observer bound to the latest response
                // instead of one added per response.
                target.viewModel.selectedShopItem.removeObservers(target.getViewLifecycleOwner())
                target.viewModel.selectedShopItem.observe(
                    target.getViewLifecycleOwner(),
                    FunctionObserver(13, CallbackDispatcher(20, response, target))
                )

                // Opens the item passed in the "shop_id" argument once, then drops the argument
                val bundle = target.getArguments()
                if (bundle != null) {
                    val adapter = target.adapter
                    val itemMatched = if (adapter != null) {
                        // The id is compared as text; a missing shop_id becomes the text "null",
                        // which no item id matches, so nothing opens.
                        val targetId = java.lang.String.valueOf(bundle.getString("shop_id"))
                        var foundItem: ShopItem? = null

                        for (holder in adapter.items) {
                            if (holder.item.id.toString() == targetId) {
                                foundItem = holder.item
                                break
                            }
                        }
                        foundItem
                    } else null

                    // Removing shop_id after a match stops later responses from reopening the
                    // item; an unmatched id stays in the arguments for the next response.
                    if (itemMatched != null) {
                        target.viewModel.showItemDetails(itemMatched, target)
                        bundle.remove("shop_id")
                    }
                }
            }
        }
    }
}
