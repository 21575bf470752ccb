/*
 * Loads the feedback categories into one mutable state object and posts it through setState when
 * the request starts and when it ends. The request runs on the io scheduler, is observed on the
 * main thread, and its disposable goes to addDisposable.
 */
package app.dialog

import app.repository.AppRepository
import app.ui.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * The support sheet's view model: loads the feedback categories into [state]; FragmentActionHandler
 * sends the message through [repository].
 */
class TechSupportViewModel(@JvmField val repository: AppRepository) : BaseViewModel() {

    @JvmField
    var state = TechSupportState()

    val networkRepository: AppRepository
        get() = repository

    override fun createState() = state

    fun dispose(disposable: Disposable) = addDisposable(disposable)

    fun loadCategories() {
        state.isLoading = true
        setState(state)
        dispose(repository.apiService.getFeedbackCategories(repository.prefRepository.token, AppRepository.deviceName())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // doFinally runs after the success or error handler, so this post carries
                // isLoading false together with the newly filled items.
                state.isLoading = false
                setState(state)
            }
            .subscribe({ response ->
                state.items.clear()
                // When data is null, the list stays empty after the clear.
                response.data?.let { state.items.addAll(it) }
            }, { Timber.e(it) }))
    }
}
