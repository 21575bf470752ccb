package app.calendar3

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.SelectedFilters

/**
 * Names the three event tabs, and takes the filter dialog's result ("filter.data"): the filter
 * button shows whether filters are set and the pages reload.
 */
class EventsTabConfigurator(private val fragment: EventsFragment) :
    TabLayoutMediator.TabConfigurationStrategy, FragmentResultListener {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = fragment.getString(
            when (position) {
                0 -> R.string.events_tab_all
                1 -> R.string.events_tab_short
                else -> R.string.events_tab_mine
            }
        )
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment.binding.btnFilter.isSelected = fragment.viewModel.filters?.isChangedFrom(SelectedFilters()) == true
        fragment.viewModel.invalidateAllPages()
    }
}
