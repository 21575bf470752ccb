/*
 * Fetches one news item in the background and posts it to liveData on the main thread, exposing
 * NetworkState.instance as its config holder.
 */
package app.di2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class NetworkStateViewModel(networkRepository: AppRepository, context: Context) : BaseViewModel() {

    val networkRepository = networkRepository
    val liveData = MutableLiveData<Any>()
    val state = NetworkState.instance


    /**
     * Hands back the NetworkState.instance kept in state.
     */
    override fun createState(): ConfigHolder = state

    /**
     * Loads one news item by id and posts it to liveData (NewsDetailFragment binds it).
     */
    fun loadNewsById(newsId: String) {
        // subscribeOn runs the request on the io scheduler and observeOn delivers results to the
        // main thread, where setting liveData.value is allowed; errors are only logged and leave
        // liveData unchanged.
        val disposable = networkRepository.apiService.getNewsById(newsId, AppRepository.deviceName())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ liveData.value = it.data.news }, { Timber.e(it) })
        addDisposable(disposable)
    }

}
