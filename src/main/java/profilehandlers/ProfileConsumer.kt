package profilehandlers

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

/**
 * Hands the value of an Rx hook (subscribe, success, error or map step) to the wrapped [host]
 * callback; [kind] names the hook it serves.
 */
class ProfileConsumer(private val host: Function1<*, *>, private val kind: Int) : Consumer<Any>, Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        (host as (Any?) -> Any?).invoke(value)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any = (host as (Any?) -> Any?).invoke(value) as Any
}
