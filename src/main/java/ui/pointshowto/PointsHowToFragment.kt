/*
 * Lists the areas of a points answer in a RecyclerView. The PointsViewModel is scoped to the host
 * activity and the list view model to this fragment, through ViewModelStoreLambda kinds 0 and 1.
 * showAreas copies the answer's box items into both the list view model and the adapter. The
 * fragment creates the adapter lazily, once, and attaches it to each new view.
 */
package ui.pointshowto

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.messages.ChangeObserver
import app.information.FunctionObserver
import app.pointshistory.ViewModelFactoryProvider
import app.points.PointsViewModel
import app.galdavia.FragmentEventHandler
import app.ui.BaseFragment
import app.ui.ConfigHolder
import app.ui.SpacingItemDecoration3
import app.ui3.viewBinding
import app.vote.ui.ComponentSupplier
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.ProfilePointHistory

class PointsHowToFragment : BaseFragment<ConfigHolder>() {
    override fun getLayoutId(): Int = R.layout.fragment_points_how_to
    val binding by viewBinding(PointsHowToBinder.bindingFactory)

    private val pointsViewModel =
        lazy(LazyThreadSafetyMode.NONE, ViewModelFactoryProvider(this, ViewModelStoreLambda(this, 0), 8))

    private val listViewModel =
        lazy(LazyThreadSafetyMode.NONE, ViewModelFactoryProvider(this, ViewModelStoreLambda(this, 1), 9))

    private val adapterLazy = lazy(ComponentSupplier(this, 7))

    private val observer = ChangeObserver(5)

    /** The areas list adapter, as the history observer fills it. */
    val historyAdapter: PointAreaAdapter get() = adapterLazy.value as PointAreaAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(SpacingItemDecoration3(resources.getDimension(R.dimen.padding_default_8dp).toInt()))
            setHasFixedSize(true)
            adapter = adapterLazy.value as PointAreaAdapter
        }
        (listViewModel.value as PointsHowToViewModel).items.observe(viewLifecycleOwner, observer)

        (pointsViewModel.value as PointsViewModel).loadingStatus.observe(
            viewLifecycleOwner,
            FunctionObserver(22, FragmentEventHandler(this, 11))
        )

    }

    /** Lists the areas (box items) of the points answer that the shared view model holds. */
    fun showAreas() {
        // A value that is missing or not a ProfilePointHistory gives a null history, and so an
        // empty list.
        val history = (pointsViewModel.value as PointsViewModel).errorStatus.value as? ProfilePointHistory
        (listViewModel.value as PointsHowToViewModel).items.value = history?.boxItems.orEmpty()
        val adapter = adapterLazy.value as PointAreaAdapter
        // The adapter gets its own copy of the list and then a full refresh, since no per-item
        // changes are computed.
        adapter.items = ArrayList(history?.boxItems.orEmpty())
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, not the view. Detaching it here lets the old
        // RecyclerView be released.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    companion object

}
