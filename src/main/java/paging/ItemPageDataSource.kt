/*
 * Feeds a paged list from the view-model's idea fetches, keyed by page number: the first load asks
 * for page 1 and each later load asks for the key it was handed.
 */
package paging

import androidx.paging.PageKeyedDataSource
import app.list2.MyIdeasViewModel
import app.paging.source.InitialPageResultCallback
import app.paging.source.PageResultCallback
import timber.log.Timber

class ItemPageDataSource(val viewModel: MyIdeasViewModel) : PageKeyedDataSource<Int, Any>() {
        override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) {
            val page = params.key
            Timber.d("Loading from position: %d", page)
            // The callback is given page + 1 as the next key, so key 3 fetches page 3 and offers
            // 4.
            viewModel.fetchIdeas(page, PageResultCallback(callback, page + 1, 9))
        }

        override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) {
            Timber.d("Loading loadBefore")
        }

        override fun loadInitial(
            params: LoadInitialParams<Int>,
            callback: LoadInitialCallback<Int, Any>
        ) {
            Timber.d("Loading loadInitial")
            viewModel.fetchIdeas(1, InitialPageResultCallback(callback, 8))
        }
}
