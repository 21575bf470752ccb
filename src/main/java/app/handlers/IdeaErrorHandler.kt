package app.handlers

import timber.log.Timber

/** Error consumer of the idea requests: logs the Throwable. */
class IdeaErrorHandler(private val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Timber.e(error)
}
