/*
 * Drives calendarVisibility from paging boundary events, in the same way the A and B callbacks
 * drive their own flags.
 */
package app.calendar3

import androidx.paging.PagedList
import com.weltevik.managetogether.core.models.EventResponse

class EventsBoundaryCallbackC(
    private val viewModel: CalendarViewModel
) : PagedList.BoundaryCallback<EventResponse>() {
    override fun onItemAtFrontLoaded(itemAtFront: EventResponse) {
        viewModel.calendarVisibility.postValue(true)
    }

    /**
     * Called when the initial load returns no items, and sets calendarVisibility to false.
     */
    override fun onZeroItemsLoaded() {
        viewModel.calendarVisibility.postValue(false)
    }
}
