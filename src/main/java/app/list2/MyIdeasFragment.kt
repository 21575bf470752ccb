/*
 * Shows a paged list of ideas with swipe-to-refresh, an empty-list message and back, filter and
 * menu buttons. All wiring happens in onActivityCreated. The adapter and RecyclerView are set up
 * first, then the click and refresh listeners, and last the three observers on view-model streams,
 * so any value delivered on subscription finds the adapter ready. The observers, click handlers
 * and refresh listeners each hold this fragment and reach back into its binding, adapter and
 * viewModel.
 */
package app.list2

import app.state2.BaseUiState
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.MyIdeasBinding
import app.ideas.list.IdeaAdapter
import app.ui.BaseFragment
import app.ui.SpacingItemDecoration3
import app.ui.setOnClickAction
import app.ui3.DialogHelper2
import com.weltevik.managetogether.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyIdeasFragment : BaseFragment<BaseUiState>() {

    override fun getLayoutId(): Int = R.layout.fragment_my_ideas
    @Suppress("MemberVisibilityCanBePrivate")
    val viewModel: MyIdeasViewModel by viewModel()
    val binding: MyIdeasBinding by DialogHelper2.viewBinding(this, MyIdeasBindFunction)
    /**
     * Assigned in onActivityCreated. MyIdeasObserver with kind 2 submits lists to it, so it must
     * be assigned before ideas is observed.
     */
    lateinit var myIdeasAdapter: IdeaAdapter
    /**
     * One observer class serves three streams, and the kind number decides which cast and handler
     * it uses, so each number must stay paired with the LiveData it observes below.
     */
    private val stateObserver = MyIdeasObserver(this, 0)
    private val loadStateObserver = MyIdeasObserver(this, 1)
    private val pagedListObserver = MyIdeasObserver(this, 2)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        myIdeasAdapter = IdeaAdapter(IdeaAdapter.DIFF_CALLBACK)
        (binding.listLayout.recyclerView as RecyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            addItemDecoration(SpacingItemDecoration3(resources.getDimension(R.dimen.item_divider_width).toInt()))
            setHasFixedSize(true)
            adapter = myIdeasAdapter
        }
        (binding.listLayout.emptyText as TextView).text = getString(R.string.my_ideas_empty)
        (binding.listLayout.swipeRefresh as SwipeRefreshLayout).setColorSchemeResources(R.color.teacher_theme_color)
        (binding.listLayout.swipeRefresh as SwipeRefreshLayout).setOnRefreshListener(MyIdeasRefreshListener(this))
        binding.backButton.setOnClickAction(MyIdeasClickListener(this, 0))
        binding.filterButton.setOnClickAction(MyIdeasClickListener(this, 1))
        binding.menuButton.setOnClickAction(MyIdeasClickListener(this, 2))

        // Observing with viewLifecycleOwner ties each subscription to the view, so the observers
        // are removed when the view is destroyed and are not stacked when it is recreated.
        viewModel.stateLiveData.observe(viewLifecycleOwner, stateObserver)
        viewModel.loadState.observe(viewLifecycleOwner, loadStateObserver)
        viewModel.ideas.observe(viewLifecycleOwner, pagedListObserver)
        // Restores the filter button's selected state from the view model's filters, which survive
        // view recreation.
        binding.filterButton.isSelected = !viewModel.filters.hasNoMyIdeas
        // The listener class that handles swipe-to-refresh also applies the filter dialog's result
        // and reloads the list.
        childFragmentManager.setFragmentResultListener("filter.data", viewLifecycleOwner, MyIdeasRefreshListener(this))
    }

    companion object
}
