package feed

import androidx.paging.DataSource
import com.weltevik.managetogether.core.models.TripEvent

/**
 * Makes a fresh feed data source for each (re)load of the list.
 */
class ClickAction(private val viewModel: FeedViewModel) : DataSource.Factory<Int, TripEvent>() {
    override fun create(): DataSource<Int, TripEvent> = FeedDataSource(viewModel)
}
