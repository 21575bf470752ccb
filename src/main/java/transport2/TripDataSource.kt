/*
 * Feeds paged trips from the view model's loadPage, keyed by page number. The first load requests
 * page 1 and passes 2 as the next key, and each later load requests its key and passes key + 1.
 * Giving no previous key keeps paging from asking for earlier pages.
 */
package transport2

import androidx.paging.PageKeyedDataSource
import timber.log.Timber
import com.weltevik.managetogether.core.models.GarlaNorTrip
import app.garlanor.GarlaNorPagingViewModel

class TripDataSource(val transportViewModel: GarlaNorPagingViewModel) : PageKeyedDataSource<Int, GarlaNorTrip>() {
    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, GarlaNorTrip>) {
        Timber.d("Loading loadInitial")
        transportViewModel.loadPage(1) { callback.onResult(it, null, 2) }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, GarlaNorTrip>) {
        Timber.d("Loading loadBefore")
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, GarlaNorTrip>) {
        val position = params.key
        Timber.d("Loading from position: %d", position)
        transportViewModel.loadPage(position) { callback.onResult(it, position + 1) }
    }
}
