/*
 * Feeds a paging list from the view model with integer page keys: the first load asks for page 1,
 * and each later load asks for the page named by its key.
 */
package app.paging2

import androidx.paging.PageKeyedDataSource
import timber.log.Timber
import app.mapobjects.MapObjectViewModel
import app.paging.source.InitialPageResultCallback
import app.paging.source.PageResultCallback

class ItemPageDataSource(val viewModel: MapObjectViewModel): PageKeyedDataSource<Int, Any>() {

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Any>
    ) {
        Timber.d("Loading loadInitial")
        val pageCallback = InitialPageResultCallback(callback, 12)
        viewModel.requestPage(1, true, pageCallback)
    }

    /**
     * This never calls its callback, so the list only grows forward from page 1.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Any>
    ) {
        Timber.d("Loading loadBefore")
    }

    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, Any>
    ) {
        val listId: Int = params.key
        Timber.d("Loading from position: %d", listId)
        // The callback gets key + 1 as the next key, so loading page 3 lets the next loadAfter ask
        // for page 4.
        val pageCallback = PageResultCallback(callback, listId + 1, 13)
        viewModel.requestPage(listId, false, pageCallback)
    }
}
