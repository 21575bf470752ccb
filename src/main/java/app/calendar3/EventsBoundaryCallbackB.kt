/*
 * Drives listVisibility from paging boundary events: it becomes true once the front item loads and
 * false when the first load is empty.
 */
package app.calendar3

import androidx.paging.PagedList
import com.weltevik.managetogether.core.models.EventResponse

class EventsBoundaryCallbackB(
    private val viewModel: CalendarViewModel
) : PagedList.BoundaryCallback<EventResponse>() {
    override fun onItemAtFrontLoaded(itemAtFront: EventResponse) {
        viewModel.listVisibility.postValue(true)
    }

    /**
     * Zero items means the initial load came back empty, so the list flag is set to false.
     */
    override fun onZeroItemsLoaded() {
        viewModel.listVisibility.postValue(false)
    }
}
