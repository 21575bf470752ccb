/*
 * Feeds a paged list of EcoAction rows by asking the map view model for one numbered page at a
 * time through loadMapPage. The first load asks page 1 and names 2 as the next key. Each later
 * load asks its key and names key + 1. No earlier pages are ever offered.
 */
package app.paging

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import app.lanvonia.MapPlacesViewModel
import com.weltevik.managetogether.core.models.EcoAction

/** The eco actions list, page by page from the map screen's view model (pages start at 1). */
class MapPlacesDataSourceFactory(private val viewModel: MapPlacesViewModel) : DataSource.Factory<Int, EcoAction>() {

    override fun create(): DataSource<Int, EcoAction> = object : PageKeyedDataSource<Int, EcoAction>() {

        override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, EcoAction>) {
            viewModel.loadMapPage(1) { callback.onResult(items(it), null, 2) }
        }

        override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, EcoAction>) {
        }

        override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, EcoAction>) {
            viewModel.loadMapPage(params.key) { callback.onResult(items(it), params.key + 1) }
        }
    }

    /**
     * A result that is not a List gives an empty page, and elements of any other type are dropped:
     * two EcoActions and a String give two items.
     */
    private fun items(value: Any?): List<EcoAction> = (value as? List<*>)?.filterIsInstance<EcoAction>() ?: emptyList()
}
