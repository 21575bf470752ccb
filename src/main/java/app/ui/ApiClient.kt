package app.ui

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Gives view models the signals of the shared SessionStore (BaseViewModel.runIfConnected reads
 * notifier when there is no connection).
 */
class ApiClient(val sessionStore: SessionStore) {
    val notifier: PublishSubject<Unit>
        get() = sessionStore.noNetwork

    /** The stored token was refused: the app-wide authError signal is told. */
    fun onAuthError() = sessionStore.authError.onNext(Unit)
}
