/*
 * Paging boundary callbacks turn the first result of a trips or travel-card services list into a
 * screen state. Each stores the state in the view model's state field and then posts that same
 * value, so readers of the field and observers agree.
 */
package app.garlanor

import androidx.paging.PagedList
import com.weltevik.managetogether.core.models.GarlaNorTrip
import com.weltevik.managetogether.core.models.TransportTravelCardServices

/**
 * Trips list: nothing loaded shows the screen's message, a first item only ends the progress.
 */
class CardBoundaryCallback(private val viewModel: GarlaNorPagingViewModel) : PagedList.BoundaryCallback<GarlaNorTrip>() {
    override fun onZeroItemsLoaded() {
        viewModel.state = GarlaNorState.Choice
        viewModel.postState(viewModel.state)
    }

    /**
     * Runs when the list's first item has loaded, so any non-empty result ends up here.
     */
    override fun onItemAtFrontLoaded(itemAtFront: GarlaNorTrip) {
        viewModel.state = GarlaNorState.Empty
        viewModel.postState(viewModel.state)
    }
}

/**
 * The same for the travel-card services list.
 */
class RecordBoundaryCallback(private val viewModel: GarlaNorPagingViewModel) : PagedList.BoundaryCallback<TransportTravelCardServices>() {
    override fun onZeroItemsLoaded() {
        viewModel.state = GarlaNorState.Choice
        viewModel.postState(viewModel.state)
    }

    override fun onItemAtFrontLoaded(itemAtFront: TransportTravelCardServices) {
        viewModel.state = GarlaNorState.Empty
        viewModel.postState(viewModel.state)
    }
}
