/*
 * Hosts the events screen. It binds the layout, reads the system item and category id from its
 * arguments, and switches between a calendar container holding a CalendarFragment and a three-tab
 * ViewPager2. Tab changes go through EventsTabListener, and the click, check and result handlers
 * are small objects bound to this fragment. Screen state lives in CalendarViewModel, which
 * onDestroy resets unless a search is running.
 */
package app.calendar3

import com.weltevik.managetogether.R
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import app.calendar4.CalendarFragment
import app.dialog.DispatchRunnable
import app.information.FunctionObserver
import app.tabs.TabPagerAdapter
import app.ui.BaseFragment
import app.ui.personalneed.CheckedChangeHandler
import app.ui.setOnClickAction
import app.ui3.StatusBarUtils
import androidx.core.content.ContextCompat
import app.ui3.viewBinding
import app.ui.views.ViewUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.weltevik.managetogether.core.models.DigitalExternalSystems
import com.weltevik.managetogether.core.models.SelectedFilters
import org.koin.androidx.viewmodel.ext.android.viewModel

class EventsFragment : BaseFragment<CalendarUiState>() {

    internal val viewModel: CalendarViewModel by viewModel()
    internal val binding by viewBinding(EventsBindingFunction)
    private var item: DigitalExternalSystems? = null
    private var adapter: TabPagerAdapter? = null

    companion object {
        /**
         * These values serve twice: as the pageSize set for each tab and, minus 9, as tab indexes,
         * so SECOND_PAGE - 9 gives tab 1.
         */
        const val FIRST_PAGE = 9
        const val SECOND_PAGE = 10
        const val THIRD_PAGE = 11
    }

    /**
     * Tabs missing from the TabLayout give null from getTabAt and are skipped by the safe calls.
     */
    internal fun setTabsEnabled(enabled: Boolean) {
        binding.tlEvents.getTabAt(FIRST_PAGE - 9)?.view?.isEnabled = enabled
        binding.tlEvents.getTabAt(SECOND_PAGE - 9)?.view?.isEnabled = enabled
        binding.tlEvents.getTabAt(THIRD_PAGE - 9)?.view?.isEnabled = enabled

        binding.btnFilter.isClickable = enabled
        binding.cbEventsWantTo.isClickable = enabled
        binding.ibScan.isClickable = enabled
    }

    internal fun updateFilterButton(pageIndex: Int) {
        // Tabs 0 and 1 always show the filter button, while tab 2 shows it only when
        // cbEventsWantTo is unchecked; for example, pageIndex 2 with the box checked gives GONE.
        val visibilityRequirements = pageIndex == FIRST_PAGE - FIRST_PAGE
                || pageIndex == SECOND_PAGE - FIRST_PAGE
                || (!binding.cbEventsWantTo.isChecked && pageIndex == THIRD_PAGE - FIRST_PAGE)

        binding.btnFilter.visibility = if (visibilityRequirements) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            item = getParcelable("arg_item")
            // cat_id falls back to 2 when absent, and with no arguments at all neither item nor
            // selectedId is set.
            viewModel.selectedId = getInt("cat_id", 2)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // While isSearching is true the view model keeps its state; onViewCreated clears the flag
        // again.
        if (!viewModel.isSearching) {
            viewModel.resetState()
        }
    }

    override fun onStart() {
        super.onStart()

        StatusBarUtils.setFragmentLightStatusBarIcons(this, false)
        StatusBarUtils.setFragmentEdgeToEdge(this, true)
        binding.llEventsData.run {
            val view = Rect()
            // The frame's top is the height covered by the status bar, so this padding keeps
            // content below it in edge-to-edge mode. With no activity, the rect stays zero and no
            // padding is added.
            activity?.window?.decorView?.getWindowVisibleDisplayFrame(view)
            setPadding(0, view.top, 0, 0)
        }
    }

    override fun onStop() {
        super.onStop()

        StatusBarUtils.setFragmentEdgeToEdge(this, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.events_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.isSearching = false

        // The button is selected only when filters exist and differ from a default
        // SelectedFilters, so null filters leave it unselected.
        binding.btnFilter.isSelected = viewModel.filters?.isChangedFrom(SelectedFilters()) == true

        viewModel.resultLive.observe(viewLifecycleOwner, FunctionObserver(25, ProblemMapFragment(this, 0)))

        binding.headline.run {
            text = item?.system_name

            when (item?.system_lat_name) {
                "events_sport" -> {
                    binding.llEventsData.background = ContextCompat.getDrawable(requireContext(), R.drawable.cv_events_sport)
                }
                "events" -> {
                    binding.llEventsData.background = ContextCompat.getDrawable(requireContext(), R.drawable.cv_events)
                }
            }
        }

        binding.ibEventsThirdFilter.run {
            ViewUtils.setVisible(this, item?.show_scan == true, false)
        }

        adapter = viewModel.selectedId?.let {
            TabPagerAdapter(this@EventsFragment, it, viewModel.defaultTypeId)
        }
        binding.vpEvents.adapter = adapter

        // TabLayoutMediator.attach needs the ViewPager2 adapter to be set already, so this call
        // must follow the adapter assignment.
        TabLayoutMediator(binding.tlEvents, binding.vpEvents, EventsTabConfigurator(this))
            .attach()

        // postDelayed runs the task on the main thread after onViewCreated returns, not inside it.
        Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(EventsFragmentTask(this, 1), 4), 1)

        binding.vpEvents.offscreenPageLimit = 3
        binding.tlEvents.addOnTabSelectedListener(EventsTabListener(this))

        binding.cbEventsWantTo.setOnCheckedChangeListener(CheckedChangeHandler(this, 7))

        setContentMode(false)

        // The listener is tied to viewLifecycleOwner, so the filter.data listener is removed when
        // the view is destroyed.
        childFragmentManager.setFragmentResultListener("filter.data", viewLifecycleOwner, EventsTabConfigurator(this))

        binding.backBtn.setOnClickAction(ProblemMapFragment(this, 1))
        binding.btnFilter.setOnClickAction(ProblemMapFragment(this, 2))
        binding.ibEventsThirdFilter.setOnClickAction(ProblemMapFragment(this, 3))
        binding.ibEventsSecondFilter.setOnClickAction(ProblemMapFragment(this, 4))
        binding.ibEventsFilter.setOnClickAction(ProblemMapFragment(this, 5))
        binding.ibScan.setOnClickAction(ProblemMapFragment(this, 6))
    }

    /**
     * true shows the filter row and the tab pager and hides the calendar. false does the reverse
     * and rebuilds the calendar for viewModel.currentPage.
     */
    internal fun setContentMode(isDynamic: Boolean) {
        if (isDynamic) {
            ViewUtils.setVisible(binding.llEventsFilters, true, false)
            ViewUtils.setVisible(binding.flEventsCalendar, false, false)
            ViewUtils.setVisible(binding.vpEvents, true, true)
        } else {
            ViewUtils.setVisible(binding.llEventsFilters, false, false)
            ViewUtils.setVisible(binding.flEventsCalendar, true, false)
            val fragment = CalendarFragment.newInstance(viewModel.currentPage, true)
            // Each old CalendarFragment is removed in its own transaction before the new one is
            // added, so the container does not end up holding two calendars.
            childFragmentManager.fragments.forEach { currentFragment ->
                if (currentFragment is CalendarFragment) {
                    childFragmentManager
                        .beginTransaction()
                        .remove(currentFragment)
                        .commit()
                }
            }
            childFragmentManager
                .beginTransaction()
                .add(R.id.flEventsCalendar, fragment)
                .commit()
            ViewUtils.setVisible(binding.vpEvents, false, true)
        }
    }
}
