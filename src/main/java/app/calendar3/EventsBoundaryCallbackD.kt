/*
 * Works like the other boundary callbacks, but besides emptyVisibility it also moves uiState: to
 * MapSearchAction when items exist and to LoadedResult when none do.
 */
package app.calendar3

import androidx.paging.PagedList
import com.weltevik.managetogether.core.models.EventResponse

class EventsBoundaryCallbackD(
    private val viewModel: CalendarViewModel
) : PagedList.BoundaryCallback<EventResponse>() {
    override fun onItemAtFrontLoaded(itemAtFront: EventResponse) {
        viewModel.emptyVisibility.postValue(true)
        // uiState is assigned before setState, so the stored field and the emitted state are the
        // same object.
        viewModel.uiState = MapSearchAction
        viewModel.setState(viewModel.uiState)
    }

    override fun onZeroItemsLoaded() {
        viewModel.emptyVisibility.postValue(false)
        viewModel.uiState = LoadedResult
        viewModel.setState(viewModel.uiState)
    }
}
