package dates

import io.reactivex.rxjava3.functions.Consumer

/** Hands a request's result to [handler] as the Rx Consumer the request chains take. */
class LoadPageHandler(private val handler: (Any?) -> Unit, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        handler(value)
    }
}
