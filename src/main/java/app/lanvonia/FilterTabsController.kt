/*
 * Builds the filter tabs over the map and applies results that child screens send back to the map
 * fragment. As a tab configuration strategy it titles each tab from the adapter's FilterItem and
 * picks a chip background from that item's color. As a fragment result listener it branches on
 * mode: 0 applies a filter selection and any other mode applies a picked location.
 */
package app.lanvonia

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.ui3.DialogHelper2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.FilterItem
import com.weltevik.managetogether.core.models.SelectedFilters

class FilterTabsController(private val fragment: LanvoNiaMapFragment, private val mode: Int) :
    TabLayoutMediator.TabConfigurationStrategy, FragmentResultListener {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Устанавливаем текст
        tab.text = if (fragment.mapAdapter != null) {
            if (position == 0) {
                "Все события"
            } else {
                val item = (fragment.mapAdapter!!.items as List<*>)[position] as FilterItem
                item.name
            }
        } else {
            null
        }

        // Определяем фон в зависимости от цвета
        tab.view.background = DialogHelper2.getDrawable(
            fragment,
            when (Color.parseColor(fragment.mapAdapter?.let { (it.items as List<*>)[position] as FilterItem }?.color)) {
                DialogHelper2.getColor(fragment, R.color.cat_1) -> {
                    R.drawable.filter_chip
                }
                DialogHelper2.getColor(fragment, R.color.cat_4) -> {
                    R.drawable.filter_chip_4
                }
                DialogHelper2.getColor(fragment, R.color.cat_2) -> {
                    R.drawable.filter_chip_2
                }
                DialogHelper2.getColor(fragment, R.color.cat_3) -> {
                    R.drawable.filter_chip_3
                }
                DialogHelper2.getColor(fragment, R.color.cat_0) -> {
                    R.drawable.filter_chip_0
                }
                else -> {
                    R.drawable.filter_chip_4
                }
            }
        )
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (mode) {
            0 -> {
                fragment.viewModel.filters = result.getSerializable("selected_data") as SelectedFilters
                fragment.updateFilterButton()
                // Selects the tab stored in statusPos. If that position has no tab, getTabAt
                // returns null and nothing is selected.
                fragment.binding.tabLayout.getTabAt(fragment.viewModel.filters.statusPos)?.select()
            }
            else -> {
                // A missing key keeps the view model's current value. The zoom is fixed at 15
                // before moveCamera runs.
                fragment.latitude = result.getDouble("latitude", fragment.viewModel.latitude)
                fragment.viewModel.latitude = result.getDouble("latitude", fragment.viewModel.latitude)
                fragment.longitude = result.getDouble("longitude", fragment.viewModel.longitude)
                fragment.viewModel.longitude = result.getDouble("longitude", fragment.viewModel.longitude)
                fragment.zoom = 15F
                fragment.moveCamera()
            }
        }

    }
}
