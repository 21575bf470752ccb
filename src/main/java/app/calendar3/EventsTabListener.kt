/*
 * Reacts to tab selection on the events screen by updating the filter button, current page, scan
 * button and page size; reselecting and unselecting a tab do nothing.
 */
package app.calendar3

import androidx.core.view.isVisible
import app.ui.views.ViewUtils
import com.google.android.material.tabs.TabLayout

class EventsTabListener(
    private val fragment: EventsFragment
) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) { }

    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.run {
            fragment.updateFilterButton(position)
            fragment.viewModel.currentPage = position

            if (fragment.binding.flEventsCalendar.isVisible) {
                // Page requests are posted only while the calendar container is visible.
                fragment.viewModel.requests.postValue(position)
            }

            ViewUtils.setVisible(fragment.binding.ibScan, position != 2, false)

            // Maps tabs 0, 1 and 2 to pageSize 9, 10 and 11, and any other position keeps the old
            // value.
            when (position) {
                0 -> {
                    fragment.viewModel.pageSize = EventsFragment.FIRST_PAGE
                }
                1 -> {
                    fragment.viewModel.pageSize = EventsFragment.SECOND_PAGE
                }
                2 -> {
                    fragment.viewModel.pageSize = EventsFragment.THIRD_PAGE
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) { }
}
