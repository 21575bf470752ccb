package app.profile

import timber.log.Timber

/** Error consumer of the profile requests (the avatar's): logs the Throwable. */
class ErrorCallback(private val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = Timber.e(error)
}
