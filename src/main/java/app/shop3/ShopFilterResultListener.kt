/*
 * Receives fragment results for ShopFragment. Kind 0 takes the filter sheet's SelectedShopFilter,
 * matches the filter icon and label chips to it and reloads the catalogue; any other kind only
 * reapplies the search query.
 */
package app.shop3

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.google.android.material.chip.Chip
import com.weltevik.managetogether.core.models.SelectedShopFilter

class ShopFilterResultListener(private val target: ShopFragment, private val kind: Int) : FragmentResultListener {
    override fun onFragmentResult(key: String, result: Bundle) {
        if (kind == 0) {

            // Set before loading so the search callback skips its next applySearchQuery instead of
            // running a second query.
            target.needsRefresh = true
            target.viewModel.selectedFilter = result.getSerializable("selected_shop_data") as SelectedShopFilter

            target.updateFilterIcon(target.viewModel.selectedFilter.isDefault())
            val selectedTypes = target.viewModel.selectedFilter.checkedTypes
            // A chip is checked exactly when its id, a label id, is among the checked types; a
            // null or empty list clears every chip instead.
            if (selectedTypes != null && !selectedTypes.isEmpty()) {
                val checkedTypes = target.viewModel.selectedFilter.checkedTypes
                if (checkedTypes != null) {
                    val chipGroup = target.binding.chipGroup
                    val childCount = chipGroup.childCount
                    for (i in 0 until childCount) {
                        val child = chipGroup.getChildAt(i) as Chip
                        child.setChecked(checkedTypes.contains(child.id))
                    }
                }
            } else {
                target.binding.chipGroup.clearCheck()
            }

            target.viewModel.loadShopItems()

        } else {
            target.applySearchQuery()
        }
    }
}
