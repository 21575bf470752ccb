package removalerrors

import timber.log.Timber

/**
 * Error callback of a request whose failure is only logged; [kind] names the request it serves.
 */
class RemovalErrorCallback(private val kind: Int) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error)
    }
}
