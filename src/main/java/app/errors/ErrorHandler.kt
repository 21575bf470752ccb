package app.errors

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Error callback of a request that shows nothing on failure: the Throwable is logged. [kind] names
 * the request it belongs to.
 */
class ErrorHandler(private val kind: Int) : Consumer<Throwable>, (Throwable) -> Unit {

    override fun accept(t: Throwable) {
        Timber.e(t, "request %d failed", kind)
    }

    override fun invoke(t: Throwable) = accept(t)
}
