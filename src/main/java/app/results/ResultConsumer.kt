package app.results

import io.reactivex.rxjava3.functions.Consumer

/** A request's hook (subscribe or success) as an Rx Consumer: the value goes to [handler]. */
class ResultConsumer(private val handler: (Any?) -> Any?, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        handler(value)
    }
}
