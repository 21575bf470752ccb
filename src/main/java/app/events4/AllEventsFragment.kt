/*
 * Shows a vertically scrolling, paged list of events, using the CalendarViewModel shared with the
 * host activity. On view creation it reads the category and short key from the arguments, sets up
 * the adapter and list, then builds a paged LiveData from the view model's monthClickHandler and
 * stores it in secondPageLive. Observers then switch between title and list, send pages to the
 * adapter, invalidate pages when the selected dates change, and show or hide the progress bar from
 * errorLive.
 */
package app.events4

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltevik.managetogether.R
import app.binding.AllEventsFragmentBinding
import app.calendar3.CalendarUiState
import app.calendar3.CalendarViewModel
import app.calendar3.EventsBoundaryCallbackC
import app.events.EventResponseHandler
import app.events2.EventAdapter
import app.ui.AlternateConfigMode
import app.ui.BaseFragment
import app.ui.DefaultConfigMode
import app.ui.SpacingItemDecoration3
import app.ui3.DialogHelper2
import app.ui.views.setVisible
import com.bumptech.glide.Glide
import com.weltevik.managetogether.core.models.EventResponse
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AllEventsFragment : BaseFragment<CalendarUiState>() {

    override fun getLayoutId(): Int = R.layout.all_events_fragment

    internal val viewModel: CalendarViewModel by activityViewModel()
    internal val binding: AllEventsFragmentBinding by DialogHelper2.viewBinding(this, AllEventsBindingFunction.BINDER)

    internal lateinit var eventsAdapter: EventAdapter
    private var eventsShort: String? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // The activity-scoped view model outlives this view, so eventsLive is reset to null rather
        // than left holding its last value.
        viewModel.eventsLive.postValue(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            // Falls back to category 2 when the argument is absent; it must be set before the
            // adapter below reads selectedId.
            viewModel.selectedId = getInt("EventsCategory", 2)
            eventsShort = getString("EventsShort")
            // Removing the key means a recreated view reads null here, so the short key applies
            // only to the first creation.
            remove("EventsShort")
        }
        eventsAdapter = EventAdapter(Glide.with(requireContext()), EventResponseHandler(this, 0), viewModel.selectedId)

        binding.listView.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = eventsAdapter
            setHasFixedSize(true)
            addItemDecoration(SpacingItemDecoration3(resources.getDimension(R.dimen.default_spacing).toInt()))
        }

        // The key has to be on the factory before the paged list below is built from it.
        viewModel.monthClickHandler.key = eventsShort
        // The factory and the resulting LiveData are cast so they fit the view model's untyped
        // secondPageLive.
        viewModel.secondPageLive = LivePagedListBuilder(viewModel.monthClickHandler as DataSource.Factory<Any, EventResponse>,
            CalendarViewModel.createPagingConfig()
        )
            .setBoundaryCallback(EventsBoundaryCallbackC(viewModel))
            .build() as LiveData<PagedList<*>>

        viewModel.calendarVisibilityLive.observe(viewLifecycleOwner) {
            // Title and list are mutually exclusive: true shows the list and hides the title.
            binding.titleView.setVisible(!it, false)
            binding.listView.setVisible(it, false)
        }

        viewModel.secondPageLive?.observe(viewLifecycleOwner) {
            eventsAdapter.submitList(it as PagedList<EventResponse>?)
        }

        viewModel.selectedDates.observe(viewLifecycleOwner) {
            // Observing also delivers any current value, so pages may be invalidated right after
            // setup.
            viewModel.invalidateAllPages()
        }

        viewModel.errorLive.observe(viewLifecycleOwner) {
            when (it) {
                // Other modes leave the progress bar's visibility unchanged.
                AlternateConfigMode -> binding.progressBar.setVisible(true, false)
                DefaultConfigMode.SECOND -> binding.progressBar.setVisible(false, false)
                else -> {}
            }
        }
    }
    companion object

}
