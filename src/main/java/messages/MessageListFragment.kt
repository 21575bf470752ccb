/*
 * Shows one status tab of messages. The view model is resolved with the tab's "state" argument,
 * and its paged messages and load state flow through MessageListAction instances into the adapter
 * and the loading views. The adapter is made in onCreate, so it outlives view recreation.
 * onViewCreated, on each new view, passes the selected filters and tab index to the view model,
 * wires the list and swipe refresh, and subscribes with the view's lifecycle.
 */
package messages

import app.calendar.dialog.ListObserver
import app.calendar.dialog.ScopedResolver
import app.calendar.dialog.ServiceResolver
import app.company.ViewStateObserver
import app.messages2.FilterViewModel
import app.ui.BaseFragment
import app.ui.setOnClickAction
import app.ui3.viewBinding
import app.ui.views.ViewUtils.setVisible

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.weltevik.managetogether.R
import com.weltevik.managetogether.databinding.FragmentMessageListBinding

class MessageListFragment : BaseFragment<LoadedResult>() {

    override fun getLayoutId(): Int = R.layout.fragment_message_list

    /**
     * Built on first use from the main thread only, since NONE does no locking.
     */
    private val filtersViewModel: FilterViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ScopedResolver(27, this, ServiceResolver(this, 29)).invoke() as FilterViewModel
    }
    /**
     * Resolved through FragmentStateProvider type 0, which reads the "state" argument, so
     * arguments must be set, as newInstance does, before first access. A missing argument gives an
     * empty state.
     */
    val viewModel: MessageViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ScopedResolver(26, this, FragmentStateProvider(this, 0)).invoke() as MessageViewModel
    }
    val binding: FragmentMessageListBinding by viewBinding(MessageBindingFunction)
    private val stateObserver = ViewStateObserver(this, 11)
    /**
     * Tab index from the "page" argument, 0 when absent; onViewCreated copies it into the view
     * model's pageNumber.
     */
    private var page = 0
    lateinit var messageAdapter: MessageListAdapter

    /**
     * Shows the list and hides progress and empty text; onAlternateState below swaps the list for
     * the progress bar.
     */
    public override fun onDefaultState() {
        setVisible(binding.panel.progressBar, false, false)
        setVisible(binding.panel.recyclerView, true, false)
        setVisible(binding.panel.emptyText, false, false)
    }

    override fun onAlternateState() {
        setVisible(binding.panel.progressBar, true, false)
        setVisible(binding.panel.recyclerView, false, false)
        setVisible(binding.panel.emptyText, false, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Row clicks use action type 0, which either opens the message or shows a not-sent notice.
        messageAdapter = MessageListAdapter(
            requireContext(),
            MessageListAction(this, 0)
        )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            getString("state")
            page = getInt("page")
        }
        // The filters are assigned before messages is observed below, so the first page request,
        // which starts when the paged LiveData becomes active, already uses them.
        viewModel.filters = filtersViewModel.selectedFilters
        viewModel.pageNumber = page
        binding.panel.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.panel.recyclerView.adapter = messageAdapter
        binding.panel.recyclerView.setHasFixedSize(true)
        // The button goes through action type 1, which may end in filtersEvent firing.
        binding.button.setOnClickAction(MessageListAction(this, 1))
        //swipeRefresh
        binding.panel.swipeRefresh.setColorSchemeResources(R.color.colorAccent)
        binding.panel.swipeRefresh.setOnRefreshListener {
            // Refreshing invalidates the data source so the factory starts again from page 1; if no
            // list was submitted yet, the refresh indicator is simply cleared.
            messageAdapter.currentList?.dataSource?.invalidate()
                ?: run { binding.panel.swipeRefresh.isRefreshing = false }
        }
        // Observers use viewLifecycleOwner so they stop with the view, and a recreated view
        // subscribes again without duplicates.
        viewModel.stateLiveData.observe(
            viewLifecycleOwner,
            stateObserver
        )
        viewModel.loadState.observe(
            viewLifecycleOwner,
            ListObserver(9, MessageListAction(this, 3))
        )
        viewModel.messages.observe(
            viewLifecycleOwner,
            ListObserver(9, MessageListAction(this, 4))
        )
        // Badge taps open the personal card dialog through action type 2.
        messageAdapter.itemClickListener = MessageListAction(this, 2)
        viewModel.filtersEvent.observe(viewLifecycleOwner) { mode ->
            app.filter.ui2.FilterFragment().also {
                it.arguments = Bundle().apply {
                    // The filter screen receives a copy of the filters together with the mode sent
                    // by the view model.
                    putSerializable("selected_data", viewModel.filters.copy())
                    putInt("screen_filter", mode as Int)
                }
            }.show(childFragmentManager, "")
        }
    }

    companion object {
        /**
         * A list page for one status tab: the status goes in "state", the tab index in "page".
         */
        fun newInstance(state: String, page: Int) = MessageListFragment().apply {
            arguments = Bundle().apply {
                putString("state", state)
                putInt("page", page)
            }
        }
    }
}
