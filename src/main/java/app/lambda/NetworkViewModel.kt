/*
 * Loads user info from the repository into one mutable LoadState, whose loading flag, error and
 * data change in place around the request.
 */
package app.lambda

import app.repository.AppRepository
import app.ui.BaseViewModel

/** Subscribes to the repository as soon as it is created and keeps the result in [state]. */
class NetworkViewModel(private val networkRepository: AppRepository
) : BaseViewModel() {

    val state: LoadState get() = _state
    private val _state = LoadState().apply {
        isLoading = false
        error = null
        data = emptyList<Any>()
    }

    override fun createState(): LoadState = _state

    /**
     * This runs after _state's initializer because Kotlin initializes in declaration order.
     */
    init {
        load()
    }

    fun load() {
        // doFinally runs after the subscriber's callbacks, so its setState also publishes the data
        // or error they wrote; null data becomes an empty list.
        val disposable = networkRepository.loadUserInfo()
            .doOnSubscribe { _state.isLoading = true; _state.error = null; setState(_state) }
            .doFinally { _state.isLoading = false; setState(_state) }
            .subscribe({ _state.error = null; _state.data = it.data ?: emptyList<Any>() }, { _state.error = it })

        addDisposable(disposable)
    }
}
