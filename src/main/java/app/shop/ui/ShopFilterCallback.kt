/*
 * Handles the filter sheet's data updates and user actions through one function object, with kind
 * choosing the branch. Kind 0 builds the category list, 1 sets up the price slider, 2 fills the
 * status spinner, 3 toggles loading, 4 returns the filter to the parent, 5 confirms a reset, and
 * any other kind applies a tapped category. Kind 0 creates the category adapter with a kind 6
 * callback, so taps return here with a position. Most branches read or write the sheet's binding
 * or viewModel.selectedFilter, so the sheet's view must be bound before invoke runs.
 */
package app.shop.ui

import android.view.View
import androidx.core.os.bundleOf
import app.image.ImageLoader
import app.cabinet.YearSelectionAdapter
import app.dialog2.AppDialogFragment
import app.ui.AlternateConfigMode
import app.ui.DefaultConfigMode
import app.ui.LoadState
import app.ui.views.setVisible
import com.weltevik.managetogether.core.models.AppDialogSpec
import com.weltevik.managetogether.core.models.DialogButton
import com.weltevik.managetogether.core.models.DialogButtonColor
import com.weltevik.managetogether.core.models.SettingsVisibilityData
import com.weltevik.managetogether.core.models.ShopCategoryFilter
import com.weltevik.managetogether.core.models.ShopOrderStatus
import com.weltevik.managetogether.core.models.ShopRangeFilter

// Callback shared by the filter sheet's observers and click listeners; kind selects the action.
class ShopFilterCallback(
    val fragment: ShopFilterSheet,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // This cast is unchecked, and a null or empty list leaves the existing adapter and
                // selection untouched.
                val list = value as List<ShopCategoryFilter>?
                if (!list.isNullOrEmpty()) {
                    val items = ArrayList<SettingsVisibilityData>()
                    for (filter in list) {
                        items.add(SettingsVisibilityData(filter.category_id, filter.category_name))
                    }
                    // Each category becomes an item pairing its id and name. The adapter's click
                    // callback is kind 6, which the else branch handles with the tapped position.
                    val adapter = YearSelectionAdapter(fragment.requireContext(), items, ShopFilterCallback(fragment, 6))
                    fragment.adapterPage = adapter
                    adapter.isSelectionMode = true
                    adapter.notifyDataSetChanged()
                    fragment.binding.recyclerView.adapter = fragment.adapterPage
                    fragment.selectCurrentPage()
                }
            }
            1 -> {
                val filter = value as ShopRangeFilter
                val rangeMin = filter.min_price.toFloat()
                val rangeMax = filter.max_price.toFloat()
                // The saved lower bound is raised to the range minimum when it falls below it.
                val start = if ((fragment.viewModel.pendingFilter.min_price?.toFloat() ?: 0f) < rangeMin) {
                    rangeMin
                } else {
                    fragment.viewModel.pendingFilter.min_price?.toFloat() ?: 0f
                }
                // The saved upper bound is lowered to the range maximum when it rises above it.
                val end = (fragment.viewModel.pendingFilter.max_price?.toFloat() ?: rangeMax).coerceAtMost(rangeMax)
                val slider = fragment.binding.priceSlider
                // Example: a range of 100..500 with saved bounds 50..800 places the thumbs at 100
                // and 500.
                slider.valueFrom = rangeMin
                slider.valueTo = rangeMax
                slider.values = listOf(start, end)
                fragment.updateButtons()
                fragment.binding.priceText.text = fragment.getString(2131952654).format(start.toInt(), end.toInt())
            }
            2 -> {
                val list = value as List<ShopOrderStatus>?
                if (list != null) {
                    fragment.sortAdapter.clear()
                    // The spinner is refilled with names only. ArrayAdapter.getPosition returns -1
                    // when the saved status name is not among them.
                    fragment.sortAdapter.addAll(list.map { it.status_name })
                    val selected = fragment.viewModel.selectedFilter.status_name
                    val position = fragment.sortAdapter.getPosition(selected)
                    fragment.binding.sortSpinner.setSelection(position, false)
                }
            }
            3 -> {
                val state = value as LoadState
                // Any other load state leaves both views as they are.
                if (state == AlternateConfigMode) {
                    fragment.binding.progressBar.setVisible(true, false)
                    fragment.binding.contentLayout.setVisible(false, false)
                } else if (state == DefaultConfigMode.SECOND) {
                    fragment.binding.progressBar.setVisible(false, false)
                    fragment.binding.contentLayout.setVisible(true, false)
                }
            }
            4 -> {
                // The cast only asserts that the argument is the clicked View.
                value as View
                // Publishes the selected filter under the result key so that a listener registered
                // on the parent fragment manager receives it, and then closes the sheet.
                fragment.parentFragmentManager.setFragmentResult(
                    "filter.data",
                    bundleOf("selected_shop_data" to fragment.viewModel.selectedFilter)
                )
                fragment.dismiss()
            }
            5 -> {
                value as View
                val activity = fragment.requireActivity()
                // Captures the current activity as a bitmap and converts it to bytes, which the
                // dialog receives along with its spec.
                val screenshot = ImageLoader.toByteArray(ImageLoader.captureBitmap(activity))
                val title = fragment.getString(2131951950)
                val confirmButton = DialogButton(fragment.getString(2131951666), DialogButtonColor.RED)
                val cancelButton = DialogButton(fragment.getString(2131951661), DialogButtonColor.RED_STROKE)
                val spec = AppDialogSpec(
                    title = title,
                    buttonRight = confirmButton,
                    buttonLeft = cancelButton
                )
                val dialog = AppDialogFragment.newInstance(screenshot, spec)
                dialog.show(fragment.childFragmentManager, "AppDialogFragment")
                dialog.onDismissCallback = { }
                // Both handlers ignore their two arguments. The primary button resets the sheet's
                // filters before closing the dialog, while the secondary button only closes it.
                dialog.primaryActionHandle = { _, _ ->
                    fragment.resetFilters()
                    dialog.dismiss()
                }
                dialog.secondaryActionHandle = { _, _ -> dialog.dismiss() }
            }
            else -> {
                // The position comes from the kind 6 adapter callback created in kind 0. Name and
                // id are read from the same item, so the filter always gets a matching pair.
                val position = value as Int
                val name = fragment.adapterPage.items[position].visibility_name
                val id = fragment.adapterPage.items[position].visibility_id
                fragment.viewModel.selectedFilter.category_name = name
                fragment.viewModel.selectedFilter.category_id = id
                fragment.updateButtons()
            }
        }
    }
}
