/*
 * Routes each LiveData emission to the views of one fragment, with kind choosing both the fragment
 * type and how the value is read. The constructor's fragment and the observed value are cast to
 * the types that branch expects, so both must match kind. Events toggle the progress and content
 * views from a LoadState, ObmeTro shows the category list or an empty view, BlockReason turns a
 * BaseUiState into dialogs, and the calendar branch stores the model and may load events. Kind 0
 * does nothing on any value.
 */
package app.filter.ui2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.blockreason.BlockReasonFragment
import app.calendar4.CalendarFragment
import app.drafts.state.BaseUiState
import app.drafts.state.ErrorState
import app.drafts.state.LoadedState
import app.drafts.state.LoadingState
import app.calvador.EventsFragment
import app.obmetro.ObmeTroFragment
import app.ui.AlternateConfigMode
import app.ui.DefaultConfigMode
import app.ui.LoadState
import app.ui.MapIconFactory
import app.ui.views.ViewUtils
import com.weltevik.managetogether.core.models.CalendarModel
import com.weltevik.managetogether.core.models.OpenDataCategory

// Listener for lists, views and data changes
class ChangeObserver(
    private val fragment: Fragment,
    private val kind: Int
) : Observer<Any> {
    /**
     * kind selects the fragment type: 1 Events, 2 ObmeTro, 3 BlockReason, any other Calendar.
     * A mismatched fragment or value fails the cast.
     */
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                // The filter sheet takes no action on view state changes
            }
            1 -> {
                val eventsFragment = fragment as EventsFragment
                val state = value as LoadState
                // LoadState is compared by equality, so any state other than these two leaves both
                // views unchanged. The progress bar is only ever hidden here and is never shown
                // again.
                if (state == AlternateConfigMode) {
                    eventsFragment.binding.progressBar.visibility = View.GONE
                    ViewUtils.setVisible(eventsFragment.binding.contentLayout, true, false)
                } else if (state == DefaultConfigMode.SECOND) {
                    ViewUtils.setVisible(eventsFragment.binding.contentLayout, false, false)
                }
            }
            2 -> {
                val categoryFragment = fragment as ObmeTroFragment
                @Suppress("UNCHECKED_CAST")
                val list = value as List<OpenDataCategory>
                // On an empty list the adapter is not updated and keeps its previous items behind
                // the empty view.
                if (list.isEmpty()) {
                    ViewUtils.setVisible(categoryFragment.binding.emptyView, true, false)
                    ViewUtils.hide(categoryFragment.binding.recyclerView, true)
                } else {
                    ViewUtils.setVisible(categoryFragment.binding.emptyView, false, false)
                    ViewUtils.setVisible(categoryFragment.binding.recyclerView, true, false)
                    categoryFragment.openDataAdapter.updateItems(list)
                }
            }
            3 -> {
                val blockReasonFragment = fragment as BlockReasonFragment
                val state = value as BaseUiState
                // Each state maps to one dialog action. A state of any other subtype falls to the
                // empty else branch.
                when (state) {
                    is LoadingState -> blockReasonFragment.showDialog(blockReasonFragment.requireContext())
                    is LoadedState -> blockReasonFragment.dismissDialog()
                    is ErrorState -> {
                        // The callback passed is empty, so closing the message dialog triggers
                        // nothing here.
                        MapIconFactory.showMessageDialog(
                            blockReasonFragment.requireActivity(),
                            blockReasonFragment.childFragmentManager,
                            false,
                            state.message
                        ) {}
                    }
                    else -> {}
                }
            }
            else -> {
                val calendarFragment = fragment as CalendarFragment
                val model: CalendarModel = value as CalendarModel
                calendarFragment.binding.monthTitle.text = model.monthName.toString()
                // The model is stored before the load check so that loadCalendarEvents sees the
                // newly selected month.
                calendarFragment.viewModel.selectedModel = model
                // Since && binds tighter than ||, this means items is empty and pageSize is 9, 10
                // or 11. For example, pageSize 10 with no items loads, pageSize 10 with items
                // skips, and pageSize 12 never loads.
                if (calendarFragment.viewModel.pageSize == 9 && calendarFragment.viewModel.items.isEmpty() || calendarFragment.viewModel.pageSize == 11 && calendarFragment.viewModel.items.isEmpty() || calendarFragment.viewModel.pageSize == 10 && calendarFragment.viewModel.items.isEmpty()) {
                    calendarFragment.loadCalendarEvents(calendarFragment.viewModel.currentDate.toString())
                }
                // When ticketAdapter is null the update is skipped. Otherwise it gets items as
                // they stand right after the load call.
                calendarFragment.ticketAdapter?.updateItems(calendarFragment.viewModel.items)
                calendarFragment.binding.calendarView.notifyCalendarChanged()
            }
        }
    }
}
