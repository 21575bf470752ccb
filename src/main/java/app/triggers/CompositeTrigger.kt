package app.triggers

import timber.log.Timber

/** Error end of a request whose failure is only logged; [kind] names the call site. */
class CompositeTrigger(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        Timber.e(error as Throwable)
    }
}
