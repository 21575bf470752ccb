/*
 * Waits a fixed delay and then, in onFinish, runs one of three jobs chosen by kind. Kinds 0 and 1
 * come from the map fragment and submit a request through its view model. Kind 2 comes from the
 * search dialog and rebuilds its paged event list. onTick does nothing, so every field is read
 * only when the timer ends.
 */
package app.problemform

import android.os.CountDownTimer
import androidx.fragment.app.Fragment
import androidx.paging.LivePagedListBuilder
import app.calendar3.CalendarViewModel
import app.calendar3.EventsBoundaryCallbackD
import app.calendar3.SearchState
import com.weltevik.managetogether.core.models.Problem
import com.yandex.mapkit.geometry.Point
import app.calendar.dialog.ListObserver
import app.problem.ProblemSubmitter
import ui.searchevents.DialogActionListener
import ui.searchevents.SearchEventsDialogFragment
import app.rx.tasks.ActionTask

class ProblemCountdownTimer : CountDownTimer {
    /**
     * This is kept as a plain Fragment and cast back in onFinish by kind. A kind that does not
     * match the fragment type fails with ClassCastException.
     */
    @JvmField
    val fragment: Fragment
    /**
     * Any value other than 0 or 1 takes the search branch.
     */
    @JvmField
    val kind: Int

    /**
     * Kind 1 waits 300 ms, and any other kind passed here waits 500 ms. The tick interval equals
     * the duration.
     */
    constructor(fragment: ProblemMapFragment, kind: Int) : super(
        if (kind == 1) 300L else 500L,
        if (kind == 1) 300L else 500L
    ) {
        this.kind = kind
        this.fragment = fragment
    }

    /**
     * Waits one second and always takes the search branch.
     */
    constructor(fragment: SearchEventsDialogFragment) : super(1000, 1000) {
        this.fragment = fragment
        kind = 2
    }

    private fun delayStepOne(millisUntilFinished: Long) {}
    private fun delayStepTwo(millisUntilFinished: Long) {}
    private fun delayStepThree(millisUntilFinished: Long) {}

    /**
     * Intermediate ticks are ignored.
     */
    override fun onTick(unused: Long) {}

    override fun onFinish() {
        when (kind) {
            // Sends the selected point
            0 -> {
                val mapFragment = fragment as ProblemMapFragment
                val viewModel = mapFragment.getViewModel()
                val point: Point = mapFragment.point
                // The point is read when the timer fires, so a change made during the delay is
                // what gets sent.
                viewModel.runRequest(viewModel.requestState, ActionTask(12, viewModel, point))
            }
            // Sends the current map region for the loaded problem
            1 -> {
                val mapFragment = fragment as ProblemMapFragment
                val viewModel = mapFragment.getViewModel()
                val minLat = mapFragment.minLat
                val minLon = mapFragment.minLon
                val maxLat = mapFragment.maxLat
                val maxLon = mapFragment.maxLon
                // toInt truncates the zoom, so 14.9 becomes 14.
                val zoom = mapFragment.zoom.toInt()
                val filterId: Int? = mapFragment.filterId
                val problem: Problem? = viewModel.problem
                // If no problem is loaded, nothing is sent and the region values read above are
                // dropped.
                if (problem != null) {
                    viewModel.runRequest(
                        viewModel.requestState,
                        ProblemSubmitter(viewModel, minLat, minLon, maxLat, maxLon, zoom, filterId, problem)
                    )
                }
            }
            // Restarts the paged search with the dialog's filter
            else -> {
                val dialogFragment = fragment as SearchEventsDialogFragment
                val viewModel = dialogFragment.getViewModel()
                val shortFilter = dialogFragment.shortFilter
                val state = SearchState.SEARCHING
                // The state is stored and applied, and progress is shown, before the list is
                // replaced.
                viewModel.searchState = state
                viewModel.applySearchState(state)
                viewModel.progressVisible.postValue(true)
                val dataSourceFactory = viewModel.dataSourceFactory
                dataSourceFactory.filter = shortFilter
                // Observers on the old list are removed first; otherwise the old LiveData would
                // keep delivering pages to this fragment beside the new one.
                viewModel.pagedEvents?.removeObservers(dialogFragment.viewLifecycleOwner)
                viewModel.pagedEvents = null
                viewModel.pagedEvents =
                    LivePagedListBuilder(
                        dataSourceFactory,
                        CalendarViewModel.config()
                    )
                        .setBoundaryCallback(
                            EventsBoundaryCallbackD(viewModel)
                        ).build()
                // Re-reads the new list through the view model. viewLifecycleOwner requires the
                // dialog's view to still exist when the timer ends.
                val liveData = dialogFragment.getViewModel().pagedEvents
                if (liveData != null) {
                    val viewLifecycleOwner = dialogFragment.viewLifecycleOwner
                    val listener = DialogActionListener(dialogFragment, 4)
                    liveData.observe(viewLifecycleOwner, ListObserver(4, listener))
                }
            }
        }
    }
}
