package app.ui

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * App-wide session signals (a single in SetupTwo): noNetwork is told when a screen finds no
 * connection.
 */
class SessionStore {
    val noNetwork: PublishSubject<Unit> = PublishSubject.create()

    /** Told when a request finds the stored token refused. */
    val authError: PublishSubject<Unit> = PublishSubject.create()
}
