/*
 * Supplies list pages through the view model. loadInitial and loadAfter each post LOADING to the
 * view model's loadingStatus, then use runIfConnected to run a SubscribeTask whose callback passes
 * results to the paging library. loadBefore only logs and never calls its callback, so pages are
 * only ever added after the ones already loaded.
 */
package ui.paging

import androidx.paging.PageKeyedDataSource
import base.LoadState
import app.paging.source.InitialPageResultCallback
import app.paging.source.PageResultCallback
import timber.log.Timber
import app.points.PointsViewModel
import app.problem.SubscribeTask

class ListPageDataSource(@JvmField val viewModel: PointsViewModel) : PageKeyedDataSource<Int, Any>() {

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) {
        val position = params.key
        Timber.d("Loading from position: %d", position)
        // The next key is this key plus one: loading key 3 gives a callback that reports key 4 as
        // the next page.
        val pageCallback = PageResultCallback(callback, position + 1, 15)
        val model = viewModel
        // postValue is used instead of setValue, so the status can be set from a background
        // thread.
        model.loadingStatus.postValue(LoadState.LOADING)
        model.runIfConnected(model.context) { SubscribeTask(position, 2, model, pageCallback).invoke() }
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) {
        Timber.d("Loading loadBefore")
    }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Any>) {
        Timber.d("Loading loadInitial")
        val initialCallback = InitialPageResultCallback(callback, 14)
        val model = viewModel
        model.loadingStatus.postValue(LoadState.LOADING)
        // The first page always uses key 1, whatever the initial params contain.
        model.runIfConnected(model.context) { SubscribeTask(1, 2, model, initialCallback).invoke() }
    }
}
