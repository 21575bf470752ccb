/*
 * Shows one tab of messages as a paged, swipe-refreshable list. Two view models are resolved
 * lazily: parentViewModel with OwnerProducer, and listViewModel with the "state" argument supplied
 * by MessageFragmentSupplier kind 0. onCreate builds the adapter before onViewCreated attaches it.
 * onViewCreated then copies filters and the page argument into listViewModel and observes three
 * LiveData streams, whose values MessageFragmentLambda applies to the views.
 */
package app.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.BaseFragment
import app.ui.PhotoLoader
import com.weltevik.managetogether.R
import com.weltevik.managetogether.databinding.FragmentMessageListBinding
import app.ui3.viewBinding
import app.calendar.dialog.ListObserver
import app.koin.modules.MapViewModel
import app.koin.modules.SheetSettings
import app.koin.modules.TaskDispatcher
import app.koin.modules.DependencyLazy as ViewModelInitializer
import app.company.ViewStateObserver
import providers.OwnerProducer

class MessageListFragment : BaseFragment<SheetSettings>() {
    override fun getLayoutId(): Int = R.layout.category_list_fragment

    @Suppress("UNCHECKED_CAST")
    val parentViewModel: MapViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelInitializer(this, OwnerProducer(this, 5), 5) as () -> MapViewModel
    )

    @Suppress("UNCHECKED_CAST")
    val listViewModel: FilteredListViewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        ViewModelInitializer(this, MessageFragmentSupplier(this, 0), 4) as () -> FilteredListViewModel
    )
    val binding by viewBinding(FragmentMessageListBinding::bind)
    private val stateObserver = ViewStateObserver(this, 13)
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var listViewAdapter: MessageListAdapter
    /**
     * Stays 0 when there are no arguments or no "page" key, and becomes listViewModel.requestId.
     */
    private var currentPage = 0

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        listViewAdapter = MessageListAdapter(requireContext(), MessageFragmentLambda(this, 1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            it.getString("state")
            currentPage = it.getInt("page")
        }
        // Both filters and requestId are in place before any observer below is attached.
        listViewModel.filters = parentViewModel.selectedFilters
        listViewModel.requestId = currentPage
        with(binding.panel.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = listViewAdapter
            setHasFixedSize(true)
        }
        PhotoLoader.setOnClickAction(binding.button, MessageFragmentLambda(this, 0))
        with(binding.panel.swipeRefresh) {
            setColorSchemeResources(R.color.colorPrimary)
            setOnRefreshListener(TaskDispatcher(this@MessageListFragment, 16))
        }
        with(listViewModel) {
            // Observing with viewLifecycleOwner removes these observers when the view is
            // destroyed, so a recreated view registers fresh ones.
            stateLiveData.observe(viewLifecycleOwner, stateObserver)
            stateLiveData2.observe(viewLifecycleOwner, ListObserver(12, MessageFragmentLambda(this@MessageListFragment, 2)))
            pagedList.observe(viewLifecycleOwner, ListObserver(12, MessageFragmentLambda(this@MessageListFragment, 3)))
        }
        // Kind 4 falls through to MessageFragmentLambda's else branch, the unauthorized-message
        // handler.
        listViewAdapter.clickListener = MessageFragmentLambda(this, 4)
    }
}
