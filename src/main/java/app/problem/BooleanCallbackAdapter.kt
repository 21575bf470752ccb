/*
 * Turns either a nullable Boolean result (index 0) or a Throwable (any other index) into a single
 * call on a BooleanCallback.
 */
package app.problem

import timber.log.Timber
import app.problemform.BooleanCallback

class BooleanCallbackAdapter(
    val callback: BooleanCallback,
    val index: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any {
        when (index) {
            0 -> {
                // Null counts as false, so the callback gets true only for an explicit true.
                val b = value as Boolean?
                callback(b == true)
            }
            else -> {
                val e = value as Throwable
                // The callback receives false before the error is logged.
                callback(false)
                Timber.e(e)
            }
        }
        return Unit
    }
}
