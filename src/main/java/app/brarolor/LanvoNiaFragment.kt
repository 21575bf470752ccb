/*
 * Shows the paged list of eco actions with pull-to-refresh. onViewCreated builds the adapter,
 * layout manager and spacing, wires swipe refresh, then subscribes three view-model streams. View
 * state goes to listObserver, load state to a kind-2 handler, and paged lists to a kind-3 handler.
 * The adapter is assigned before any observer is registered because the kind-3 handler reads
 * listViewAdapter. The card listener is attached last.
 */
package app.brarolor

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.company.ViewStateObserver
import app.lanvonia.CallbackAdapter
import app.lanvonia.MapPlacesViewModel
import app.lanvonia.PagingState
import app.telraro.FunctionDelegateObserver
import app.pointshistory.ViewModelFactoryProvider
import app.ui.BaseFragment
import app.ui.SpacingItemDecoration3
import app.ui3.DialogHelper2
import app.viewmodel2.ViewModelCreator
import com.weltevik.managetogether.R
import com.weltevik.managetogether.databinding.FragmentLanvoNiaListBinding

class LanvoNiaFragment : BaseFragment<PagingState>(), app.lanvonia.screen.LanvoNiaHolder {

    override fun getLayoutId(): Int = R.layout.fragment_eco_actions_list

    /**
     * With LazyThreadSafetyMode.NONE there is no locking. The view model is created on first
     * access, from mapViewModel or onViewCreated.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelFactoryProvider(this, ViewModelCreator(this, 20), 6))

    /** The list's view model, as the swipe-to-refresh callback reloads it. */
    override val mapViewModel: MapPlacesViewModel get() = viewModelLazy.value as MapPlacesViewModel
    /**
     * LanvoNiaListBinder.instance turns the fragment's view into the generated binding.
     */
    private val bindingDelegate = DialogHelper2.viewBinding(this, LanvoNiaListBinder.instance)
    val binding: FragmentLanvoNiaListBinding by bindingDelegate

    private val listObserver = ViewStateObserver(this, 27)

    /**
     * lateinit: reading it before onViewCreated assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listViewAdapter: EcoActionAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kind 0 makes row taps open the details sheet.
        listViewAdapter = EcoActionAdapter(FragmentActionHandler(this, 0))

        binding.recyclerView.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )

            recyclerView.adapter = listViewAdapter
            recyclerView.setHasFixedSize(true)
            // getDimension returns pixels as a float, and toInt truncates it, so 32.7 becomes 32.
            val itemDecoration = SpacingItemDecoration3(recyclerView.resources.getDimension(R.dimen.base_spacing_32).toInt())
            recyclerView.addItemDecoration(itemDecoration)
        }

        binding.swipeRefresh.let { swipeRefreshLayout ->
            swipeRefreshLayout.setColorSchemeResources(R.color.accent_color)
            // A pull gesture goes to CallbackAdapter with this fragment.
            swipeRefreshLayout.setOnRefreshListener(CallbackAdapter(this, 29))
        }

        (viewModelLazy.value as MapPlacesViewModel).stateLiveData.observe(viewLifecycleOwner, listObserver)
        (viewModelLazy.value as MapPlacesViewModel).pageLoadState.observe(viewLifecycleOwner, FunctionDelegateObserver(1, FragmentActionHandler(this, 2)))
        (viewModelLazy.value as MapPlacesViewModel).pagedList.observe(viewLifecycleOwner, FunctionDelegateObserver(1, FragmentActionHandler(this, 3)))
        // Until this line runs, card-button taps are ignored by the adapter's safe call.
        listViewAdapter.cardListener = FragmentActionHandler(this, 1)
    }

    /**
     * Empty companion object; nothing is declared in it.
     */
    companion object
}
