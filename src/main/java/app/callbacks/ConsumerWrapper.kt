package app.callbacks

import io.reactivex.rxjava3.functions.Consumer

/**
 * Rx Consumer of a request step: hands the value (a response, an error or the subscription) to the
 * wrapped function. [kind] names the call site; every site here forwards the value unchanged.
 */
class ConsumerWrapper(private val target: Any, private val kind: Int) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        (target as (Any?) -> Any?).invoke(value)
    }
}
