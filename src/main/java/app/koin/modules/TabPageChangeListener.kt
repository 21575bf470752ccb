/*
 * Keeps the map fragment's tab strip and filter state in step with the ViewPager. Only page
 * selection is handled; the scroll callbacks do nothing.
 */
package app.koin.modules

import androidx.viewpager.widget.ViewPager
import com.weltevik.managetogether.core.models.FilterItem

class TabPageChangeListener(
    val owner: MessagesMapFragment,
) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int,
    ) = Unit

    override fun onPageScrollStateChanged(state: Int) = Unit

    /**
     * The selected tab is recorded in the filters before the chain_status parameter is rewritten.
     * The filter icon is refreshed last, after both changes.
     */
    override fun onPageSelected(index: Int) {
        owner.viewModel.selectedFilters.selectTab(index)
        owner.tabAdapter.setSelectedIndex(index)
        owner.binding.tabList.smoothScrollToPosition(index)

        // index must lie within owner.tabs, or this lookup throws.
        val tab: FilterItem = owner.tabs[index]
        // A tab without a chain status clears the previous chain_status parameter.
        if (tab.chainStatus != null) {
            owner.viewModel.selectedFilters.params["chain_status"] =
                tab.chainStatus!!
        } else {
            owner.viewModel.selectedFilters.params.remove("chain_status")
        }

        owner.updateFilterIcon()
    }
}
