/*
 * Each list source loads pages of the points history through the view model's repository on the io
 * scheduler. Every status update goes through postValue because the answers arrive off the main
 * thread.
 */
package app.pointspaging

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import app.points.PointsViewModel
import app.repository.AppRepository
import app.ui.AlternateConfigMode
import app.ui.DefaultConfigMode
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * The pages of the user's points history (profile/gifts, pages counted from 1) for PointsViewModel's
 * list. loadingStatus goes AlternateConfigMode while a page loads, DefaultConfigMode.FIRST once it is
 * in and DefaultConfigMode.SECOND on an error; errorStatus receives the whole answer (rules, areas).
 */
class PointsDataSourceFactory(private val viewModel: PointsViewModel) : DataSource.Factory<Int, Any>() {
    /**
     * Each create, for example after an invalidate, builds a new source around the same view
     * model, so all sources share its status LiveData.
     */
    override fun create(): DataSource<Int, Any> = PointsDataSource(viewModel)
}

class PointsDataSource(private val viewModel: PointsViewModel) : PageKeyedDataSource<Int, Any>() {

    /**
     * Page 1 has no previous key, and 2 is named as the next one.
     */
    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, Any>) =
        load(1) { callback.onResult(it, null, 2) }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) =
        load(params.key) { callback.onResult(it, params.key + 1) }

    /**
     * Pages are only appended, and this callback is never called.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Any>) {}

    private fun load(page: Int, onResult: (List<Any>) -> Unit) {
        val repository = viewModel.networkRepository
        // Posted before every request, not only the first, so each later page also shows loading.
        viewModel.loadingStatus.postValue(AlternateConfigMode)
        viewModel.addDisposable(
            repository.apiService.getProfileGifts(page, repository.prefRepository.token, AppRepository.deviceName())
                .subscribeOn(Schedulers.io())
                .subscribe({ response ->
                    val history = response.data
                    // The whole answer goes out even when it is null. A missing answer or missing
                    // pointHistory hands an empty page to the list.
                    viewModel.errorStatus.postValue(history)
                    viewModel.loadingStatus.postValue(DefaultConfigMode.FIRST)
                    onResult(history?.pointHistory.orEmpty())
                }, { error ->
                    viewModel.loadingStatus.postValue(DefaultConfigMode.SECOND)
                    // On failure the callback is never called, so the list gets no page for that
                    // key.
                    Timber.e(error)
                })
        )
    }
}
