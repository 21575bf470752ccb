/*
 * Shows a vertical paged list of travel cards with a buy button. Its data comes from a
 * GarlaNorPagingViewModel scoped to the parent fragment, so other fragments under the same parent
 * that ask for this type get the same instance. onViewCreated sets up the list and then routes
 * paged records, state changes and button clicks to MyTravelCardsCallback cases 1, 2 and 0.
 * onDestroyView invalidates the current page list's data source.
 */
package app.travel

import transport2.ServicePagedAdapter
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.BaseFragment
import app.ui.setOnClickAction
import com.weltevik.managetogether.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.garlanor.GarlaNorPagingViewModel
import app.garlanor.GarlaNorState
import app.ui3.viewBinding

class MyTravelCardsFragment : BaseFragment<GarlaNorState>() {
    override fun getLayoutId(): Int = R.layout.fragment_my_travel_cards
    /**
     * requireParentFragment throws when there is no parent fragment, so this screen must be nested
     * inside another fragment.
     */
    val viewModel: Lazy<GarlaNorPagingViewModel> = viewModel(ownerProducer = { requireParentFragment() })
    /**
     * The adapter lives as long as the fragment, not its view, so it is reused when the view is
     * recreated.
     */
    val adapter = lazy { ServicePagedAdapter(ServicePagedAdapter.diffCallback) }
    val binding by viewBinding(TravelCardsBindingFactory.BIND)

    override fun onDestroyView() {
        super.onDestroyView()
        // If nothing has loaded yet, the page list is null and nothing is invalidated.
        viewModel.value.pagedRecords.value?.dataSource?.invalidate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
            // The qualified this selects the fragment's lazy adapter rather than the
            // RecyclerView's own adapter property.
            adapter = this@MyTravelCardsFragment.adapter.value
        }

        // The observers are tied to viewLifecycleOwner, so they end with the view.
        viewModel.value.pagedRecords.observe(
            viewLifecycleOwner,
            Observer(MyTravelCardsCallback(this@MyTravelCardsFragment, 1))
        )

        viewModel.value.stateLiveData.observe(
            viewLifecycleOwner,
            Observer(MyTravelCardsCallback(this@MyTravelCardsFragment, 2))
        )

        binding.buyButton.setOnClickAction(MyTravelCardsCallback(this@MyTravelCardsFragment, 0))
    }

    companion object
}
