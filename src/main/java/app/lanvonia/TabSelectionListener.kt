/*
 * Keeps the view model's filters in step with the selected category tab. Selecting a tab stores
 * its index, title and category id, then refreshes the filter button and the map. Reselecting a
 * tab only refreshes the map.
 */
package app.lanvonia

import com.google.android.material.tabs.TabLayout
import com.weltevik.managetogether.core.models.FilterItem

class TabSelectionListener(private val fragment: LanvoNiaMapFragment) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.position.also {
            fragment.viewModel.selectedIndex = it
            // A null tab title is stored as the string "null", and with no adapter catId becomes
            // -1.
            fragment.viewModel.filters.catName =
                tab.text?.trim().toString()
            fragment.viewModel.filters.catId =
                fragment.mapAdapter?.let { adapter -> ((adapter.items as List<*>)[it] as FilterItem).id } ?: -1
            fragment.viewModel.filters.statusPos = it

            fragment.updateFilterButton()
            fragment.refreshLanvoNia(true)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    override fun onTabReselected(tab: TabLayout.Tab) {
        fragment.refreshLanvoNia(true)
    }
}
