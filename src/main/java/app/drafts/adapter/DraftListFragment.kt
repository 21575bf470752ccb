/*
 * Shows the user's drafts in a paged list with pull-to-refresh. The draft view model lives on the
 * fragment's store and a second view model on the activity's store, and both are created on first
 * use. onActivityCreated builds the adapter with DraftListAction kinds 0 and 1, then sets up the
 * list and refresh layout. It then observes the view model's state, loading, refresh and
 * paged-list data, using kinds 2 to 4 for the last three. All observers are tied to the view's
 * lifecycle.
 */
package app.drafts.adapter

import app.state2.BaseUiState
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.calendar.dialog.ListObserver
import app.company.ViewStateObserver
import app.ui.BaseFragment
import com.weltevik.managetogether.R
import com.weltevik.managetogether.databinding.FragmentMessageListBinding
import app.ui3.DialogHelper2
import drafts.DraftAdapter
import ralteno.ViewModelLazyFactory
import zalrovel.CallbackDispatcher
import app.ui.views.setVisible

class DraftListFragment : BaseFragment<BaseUiState>() {
    override fun getLayoutId(): Int = R.layout.fragment_message_list

    /**
     * The loaded layout shows the list and hides the progress bar and empty text.
     */
    override fun onDefaultState() {
        binding.panel.progressBar.setVisible(false, false)
        binding.panel.recyclerView.setVisible(true, false)
        binding.panel.emptyText.setVisible(false, false)
    }

    /**
     * The loading layout shows only the progress bar.
     */
    override fun onAlternateState() {
        binding.panel.progressBar.setVisible(true, false)
        binding.panel.recyclerView.setVisible(false, false)
        binding.panel.emptyText.setVisible(false, false)
    }

    /**
     * The lazy value is not synchronized, so it must be read from one thread only.
     */
    private val viewModelLazy: Lazy<Any?> = lazy(LazyThreadSafetyMode.NONE,
        ViewModelLazyFactory(this, ViewModelFactoryAction(this, 1), 21))

    val viewModel: DraftViewModel
        get() = viewModelLazy.value as DraftViewModel

    /**
     * Reading this before onActivityCreated throws, and the DraftListAction callbacks read it.
     */
    lateinit var draftAdapter: DraftAdapter

    /**
     * DraftListAction kind 3 casts this value to FilterViewModel.
     */
    val activityViewModelLazy: Lazy<Any?> =
        lazy(LazyThreadSafetyMode.NONE, ViewModelLazyFactory(this,
            ViewModelFactoryAction(this, 0), 20))

    private val viewBinding = DialogHelper2.bindingDelegate(this, ViewBinderFunction.bindFactory)
    val binding: FragmentMessageListBinding by viewBinding

    private val pagedListObserver = ViewStateObserver(this, 21)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        draftAdapter = DraftAdapter(requireContext(),
            DraftListAction(this, 0),
            DraftListAction(this, 1))

        (binding.panel.recyclerView as RecyclerView).run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // Tells the list that its size does not depend on adapter contents.
            setHasFixedSize(true)
            adapter = draftAdapter
        }

        (binding.panel.swipeRefresh as SwipeRefreshLayout).run {
            setColorSchemeResources(R.color.loading_indicator)
            setOnRefreshListener(CallbackDispatcher(this@DraftListFragment, 23))
        }
        // This screen hides the shared layout's button.
        binding.button.setVisible(false, false)

        viewModel.let { viewModel ->
            viewModel.stateLiveData.observe(
                getViewLifecycleOwner(),
                pagedListObserver)
                viewModel.loadingState.observe(getViewLifecycleOwner(),
                    ListObserver(26, DraftListAction(this@DraftListFragment, 2)))
                viewModel.refreshTrigger.observe(getViewLifecycleOwner(),
                    ListObserver(26, DraftListAction(this@DraftListFragment, 3)))
                viewModel.pagedList.observe(getViewLifecycleOwner(),
                    ListObserver(26, DraftListAction(this@DraftListFragment, 4))
                )
            }
        }
}
