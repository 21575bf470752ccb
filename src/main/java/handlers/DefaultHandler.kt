package handlers

import timber.log.Timber

/** Error consumer of the form requests: logs the Throwable. */
class DefaultHandler(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(error: Any?) = Timber.e(error as Throwable)
}
