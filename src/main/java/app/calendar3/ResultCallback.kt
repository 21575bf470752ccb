package app.calendar3

import timber.log.Timber

/** kind 6: the tickets request failed: the error is logged. */
class ResultCallback(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        Timber.e(value as Throwable)
    }
}
