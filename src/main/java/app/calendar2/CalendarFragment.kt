/*
 * Hosts the calendar screen. It embeds an events tab as a child fragment, wires three header
 * buttons to CalendarActions kinds 0 to 2, and shows or hides the progress bar from the view
 * model's results through kind 3. The binding is created lazily by the delegate once the view
 * exists, and the view model is obtained through Koin.
 */
package app.calendar2

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.binding.FragmentMyCalendarBinding
import app.calendar3.CalendarUiState
import app.calendar3.CalendarViewModel
import app.calendar4.CalendarFragment as EventsTabFragment
import app.ui.BaseFragment
import app.ui.setOnClickAction
import app.ui3.StatusBarUtils
import app.ui3.viewBinding
import com.weltevik.managetogether.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class CalendarFragment : BaseFragment<CalendarUiState>() {

    override fun getLayoutId(): Int = R.layout.fragment_my_calendar

    val viewModel: CalendarViewModel by viewModel()

    val binding by viewBinding<FragmentMyCalendarBinding>(
        CalendarBindingFactory.BINDER
    )

    override fun onDestroy() {
        super.onDestroy()
        // The view model's state is reset on destroy unless a search is in progress, so an active
        // search survives.
        if (!viewModel.isSearching) {
            viewModel.resetState()
        }
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setFragmentLightStatusBarIcons(this, true)
        StatusBarUtils.setFragmentStatusBarColor(this, com.weltevik.managetogether.R.color.white)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // This runs only on first creation; after a restore, the fragment manager brings back the
        // child fragment itself.
        if (savedInstanceState == null) {
            val fragment = EventsTabFragment()
            fragment.arguments = Bundle().apply {
                putInt("tab.key", 0)
                putBoolean("showWillGo", false)
            }
            // Removes any existing children before the events tab is added, so only one of them is
            // left in the container.
            childFragmentManager.fragments.forEach {
                childFragmentManager.beginTransaction().remove(it).commit()
            }
            childFragmentManager.beginTransaction().add(R.id.fragmentContainer, fragment).commit()
        }

        binding.calendarMenuButton.setOnClickAction(CalendarActions(this, 0))
        binding.btnSync.setOnClickAction(CalendarActions(this, 1))
        binding.btnMoreCalendars.setOnClickAction(CalendarActions(this, 2))

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // is not added twice across view recreation.
        viewModel.resultLive.observe(viewLifecycleOwner, Observer(CalendarActions(this, 3)))
    }
}
