/*
 * Shows a paged list of events from the activity-scoped CalendarViewModel, with a progress bar.
 * When the view is created, it stores the category argument in the view model. It then builds the
 * paged LiveData from the view model's data source factory with a boundary callback and submits
 * each page to the adapter. The visibility, result and error LiveData all go through
 * updateViewState, which only shows or hides the progress bar.
 */
package app.events

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.calendar3.CalendarUiState
import app.calendar3.CalendarViewModel
import app.events2.EventAdapter
import app.ui.BaseFragment
import app.ui.SpacingItemDecoration
import app.ui.AlternateConfigMode
import app.ui.DefaultConfigMode
import app.ui.views.setVisible
import app.ui3.viewBinding
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.calendar3.EventsBoundaryCallbackA
import com.bumptech.glide.Glide
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.EventResponse
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class AllEventsFragment : BaseFragment<CalendarUiState>() {

    companion object {}

    override fun getLayoutId(): Int = R.layout.all_events_fragment

    private val viewModel: CalendarViewModel by activityViewModel()
    /**
     * It is first used when the list view is set up, after the category argument is stored, so it
     * receives that selectedId.
     */
    private val adapter by lazy { EventAdapter(Glide.with(this), EventResponseHandler(this, 0), viewModel.selectedId) }
    private val binding by viewBinding(AllEventsBinder)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The default 2 applies when the key is absent; with no arguments bundle, selectedId keeps
        // its earlier value.
        arguments?.getInt("EventsCategory",2)?.let {
            viewModel.selectedId = it
        }

        // Each view creation replaces firstPageLive; the boundary callback gets the view model for
        // when paging reaches the end of the loaded data.
        viewModel.firstPageLive = LivePagedListBuilder(viewModel.selectionListener as androidx.paging.DataSource.Factory<Any, EventResponse>,
            CalendarViewModel.createPagingConfig()).setBoundaryCallback(EventsBoundaryCallbackA(viewModel)).build() as androidx.lifecycle.LiveData<PagedList<*>>
        // Tied to the view lifecycle, so pages stop arriving once the view is destroyed.
        viewModel.firstPageLive?.observe(viewLifecycleOwner) { adapter.submitList(it as PagedList<EventResponse>?) }

        val itemDecoration = SpacingItemDecoration(resources.getDimension(R.dimen.dp_16).toInt())

        // Only true hides the progress bar; false is ignored.
        viewModel.listVisibilityLive.observe(viewLifecycleOwner,
            Observer {
                if (it) {
                    updateViewState(null)
                }
            })

        viewModel.resultStateLive?.observe(viewLifecycleOwner,
            Observer {
                updateViewState(it)
            })

        viewModel.errorLive.observe(viewLifecycleOwner,
            Observer {
                updateViewState(it)
            })

        binding.listView.run {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = this@AllEventsFragment.adapter
            // A fixed size lets the RecyclerView skip re-measuring itself when its items change.
            setHasFixedSize(true)
            addItemDecoration(itemDecoration)
        }
    }

    /** The list's progress: shown while loading (AlternateConfigMode), hidden when done or cleared (null). */
    private fun updateViewState(state: Any?) {
        // Values other than these three leave the progress bar as it is.
        when (state) {
            AlternateConfigMode -> binding.progressBar.setVisible(true, false)
            DefaultConfigMode.SECOND, null -> binding.progressBar.setVisible(false, false)
            else -> {}
        }
    }
}
