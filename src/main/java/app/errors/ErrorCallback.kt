package app.errors

import io.reactivex.rxjava3.functions.Consumer

/** A request's error handler: hands the error to [target] ([kind] names the call site). */
class ErrorCallback(
    private val target: (Any?) -> Any?,
    private val kind: Int,
) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        target(error)
    }
}
