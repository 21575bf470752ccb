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

class AllEventsFragment : BaseFragment<CalendarUiState>() {

    companion object

    override fun getLayoutId(): Int = R.layout.all_events_fragment

    private val viewModel: CalendarViewModel by resolveViewModel()
    private val adapter by lazy { EventAdapter(EventResponseHandler(this, 0)) }
    private val binding by bindLater(AllEventsBinder)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Category defaults to 2 when the argument is missing; with no arguments at all the
        // selection is left as it was.
        arguments?.getInt("EventsCategory",2)?.let {
            viewModel.selectedId = it
        }

        // Built after selectedId is set so the paged list uses the chosen category.
        viewModel.initPagedList()

        val itemDecoration = SpacingItemDecoration(resources.getDimension(R.dimen.dp_16).toInt())

        // Only a true value clears the view state; false leaves the current state shown.
        viewModel.listVisibilityLive.observe(viewLifecycleOwner,
            Observer {
                if (it) {
                    updateViewState(null)
                }
            })

        // resultStateLive may be null, in which case nothing is observed on it.
        viewModel.resultStateLive?.observe(viewLifecycleOwner,
            Observer {
                updateViewState(it)
            })

        viewModel.resultStateLive2.observe(viewLifecycleOwner,
            Observer {
                updateViewState(it)
            })

        binding.listView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@AllEventsFragment.adapter
            // Fixed size assumes item changes never alter the list view's own dimensions.
            setHasFixedSize(true)
            addItemDecoration(itemDecoration)
        }
    }
}
