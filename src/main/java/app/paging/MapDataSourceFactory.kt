package app.paging

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import app.mapobjects.MapObjectViewModel

/** Makes the page source of an object's messages anew after each invalidate. */
class MapDataSourceFactory(private val viewModel: MapObjectViewModel) : DataSource.Factory<Int, Any>() {
    override fun create(): DataSource<Int, Any> = MapObjectsDataSource(viewModel)
}

/** Pages by number from 1; a page that returned items makes the next number the next key. */
class MapObjectsDataSource(private val viewModel: MapObjectViewModel) : PageKeyedDataSource<Int, Any>() {
    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Any>) {
        viewModel.requestPage(1, true) { hasMore -> callback.onResult(viewModel.lastPage, null, if (hasMore) 2 else null) }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) {}

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) {
        viewModel.requestPage(params.key, false) { hasMore -> callback.onResult(viewModel.lastPage, if (hasMore) params.key + 1 else null) }
    }
}
