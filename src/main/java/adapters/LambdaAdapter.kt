package adapters

import io.reactivex.rxjava3.functions.Consumer

/** A request's hook (subscribe, success or error) as an Rx Consumer: the value goes to [handler]. */
class LambdaAdapter(private val handler: (Any?) -> Any?, private val kind: Int) : Consumer<Any?>, (Any?) -> Unit {
    override fun accept(value: Any?) {
        handler(value)
    }

    override fun invoke(value: Any?) = accept(value)
}
