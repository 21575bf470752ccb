/*
 * Feeds paged travel-card services from the view model, using page numbers as keys. The first load
 * asks for page 1 and hands on 2 as the next key, and each later load asks for its key and hands
 * on key + 1, so pages 1, 2, 3 follow in turn. The null previous key means paging never needs
 * earlier pages.
 */
package transport2

import androidx.paging.PageKeyedDataSource
import timber.log.Timber
import com.weltevik.managetogether.core.models.TransportTravelCardServices
import app.garlanor.GarlaNorPagingViewModel

class ServiceDataSource(val transportViewModel: GarlaNorPagingViewModel) : PageKeyedDataSource<Int, TransportTravelCardServices>() {
    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, TransportTravelCardServices>) {
        Timber.d("Loading loadInitial")
        transportViewModel.loadPageRecords(1) { callback.onResult(it, null, 2) }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, TransportTravelCardServices>) {
        Timber.d("Loading loadBefore")
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, TransportTravelCardServices>) {
        val position = params.key
        Timber.d("Loading from position: %d", position)
        transportViewModel.loadPageRecords(position) { callback.onResult(it, position + 1) }
    }
}
