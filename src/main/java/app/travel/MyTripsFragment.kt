/*
 * Shows a vertical paged list of trips from a GarlaNorPagingViewModel scoped to the parent
 * fragment, the same view model type that the travel-cards screen uses. After setting up the list,
 * it observes pagedCards and stateLiveData with ProblemMapFragment handlers built from this
 * fragment and cases 0 and 1. onDestroyView invalidates the data source of the current pagedCards
 * list.
 */
package app.travel

import transport2.TripPagedAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.BaseFragment
import com.weltevik.managetogether.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.garlanor.GarlaNorPagingViewModel
import app.garlanor.GarlaNorState
import app.ui3.viewBinding

class MyTripsFragment : BaseFragment<GarlaNorState>() {
    override fun getLayoutId(): Int = R.layout.fragment_my_trips
    /**
     * This throws unless the fragment is nested in a parent fragment.
     */
    val viewModel: Lazy<GarlaNorPagingViewModel> = viewModel(ownerProducer = { requireParentFragment() })
    val adapter = lazy { TripPagedAdapter(TripPagedAdapter.diffCallback) }
    val binding by viewBinding(MyTripsBindingFactory.BIND)

    override fun onDestroyView() {
        super.onDestroyView()
        // If nothing has loaded yet, the page list is null and nothing is invalidated.
        viewModel.value.pagedCards.value?.dataSource?.invalidate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
            adapter = this@MyTripsFragment.adapter.value
        }

        // Both observers are tied to viewLifecycleOwner and end when the view is destroyed.
        viewModel.value.pagedCards.observe(
            viewLifecycleOwner,
            Observer(ProblemMapFragment(this@MyTripsFragment, 0))
        )

        viewModel.value.stateLiveData.observe(
            viewLifecycleOwner,
            Observer(ProblemMapFragment(this@MyTripsFragment, 1))
        )
    }

    companion object
}
