/*
 * Loads drafts page by page for the paged list, keyed by page number. The first load asks for page
 * 1. Each later load asks for the key's page and passes the next number on as the following key.
 * Every request first posts a loading state, which the fragment shows only while the list is
 * empty. loadBefore requests nothing, so the list grows only forward.
 */
package app.drafts.adapter

import androidx.paging.PageKeyedDataSource
import app.paging.source.InitialPageResultCallback
import app.paging.source.PageResultCallback
import app.problem.SubscribeTask
import app.ui.AlternateConfigMode as LoadingState
import timber.log.Timber

class DraftPageSource(val viewModel: DraftViewModel) : PageKeyedDataSource<Any, Any>() {

    override fun loadAfter(
        params: LoadParams<Any>,
        callback: LoadCallback<Any, Any>
    ) {
        // the key is the number of the page to load
        val position = (params.key as Number).toInt()
        Timber.d("Loading from position: %d", position)
        // The key plus one becomes the next key; for example, key 2 loads page 2 and hands on 3.
        val resultCallback = PageResultCallback(callback as LoadCallback<Int, Any>, position + 1, 14)
        viewModel.loadingState.postValue(LoadingState)
        viewModel.loadData(viewModel.context, SubscribeTask(position, 1, viewModel, resultCallback))
    }

    override fun loadBefore(
        params: LoadParams<Any>,
        callback: LoadCallback<Any, Any>
    ) {
        Timber.d("Loading loadBefore")
    }

    override fun loadInitial(
        params: LoadInitialParams<Any>,
        callback: LoadInitialCallback<Any, Any>
    ) {
        Timber.d("Loading loadInitial")
        val resultCallback = InitialPageResultCallback(callback as LoadInitialCallback<Int, Any>, 13)
        viewModel.loadingState.postValue(LoadingState)
        viewModel.loadData(viewModel.context, SubscribeTask(1, 1, viewModel, resultCallback))
    }
}
