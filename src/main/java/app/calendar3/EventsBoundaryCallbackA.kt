/*
 * Drives the spinner visibility LiveData from the paging boundary events of the events list.
 */
package app.calendar3

import androidx.paging.PagedList
import com.weltevik.managetogether.core.models.EventResponse

class EventsBoundaryCallbackA(
    private val viewModel: CalendarViewModel
) : PagedList.BoundaryCallback<EventResponse>() {
    override fun onItemAtFrontLoaded(itemAtFront: EventResponse) {
        // postValue lets paging report from a background thread, and observers receive the value
        // on the main thread.
        viewModel.spinnerVisibility.postValue(true)
    }

    override fun onZeroItemsLoaded() {
        viewModel.spinnerVisibility.postValue(false)
    }
}
