package feed

import androidx.paging.PagedList
import com.weltevik.managetogether.core.models.TripEvent
import timber.log.Timber

/**
 * Notes when the feed's first load brings nothing.
 */
class FeedBoundaryCallback : PagedList.BoundaryCallback<TripEvent>() {
    override fun onZeroItemsLoaded() {
        Timber.d("Feed is empty")
    }
}
