/*
 * Supplies EcoAction pages by forwarding each request to MapPlacesViewModel.loadMapPage with a
 * page number and a wrapper around the paging callback. The first load always asks for page 1.
 * Each following load asks for the key in params. Backward loads only log and never call their
 * callback, so nothing is ever prepended.
 */
package app.brarolor

import androidx.paging.PageKeyedDataSource
import app.lanvonia.MapPlacesViewModel
import timber.log.Timber
import app.paging.source.InitialPageResultCallback
import app.paging.source.PageResultCallback
import com.weltevik.managetogether.core.models.EcoAction

class EcoActionDataSource(private val viewModel: MapPlacesViewModel) : PageKeyedDataSource<Int, EcoAction>() {

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, EcoAction>) {
        // Only forward paging is supported
        Timber.d("Loading loadBefore")
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, EcoAction>) {
        val start = params.key
        Timber.d("Loading from position: %d", start)
        // For key 3, page 3 is requested and 4 is handed to the wrapper along with the callback.
        val callbackS = PageResultCallback(callback, start + 1, 16)
        viewModel.loadMapPage(start, callbackS)
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, EcoAction>) {
        Timber.d("Loading loadInitial")
        // Pages are numbered from 1, not 0.
        val start = 1
        val callbackS = InitialPageResultCallback(callback, 15)
        viewModel.loadMapPage(start, callbackS)
    }
}
