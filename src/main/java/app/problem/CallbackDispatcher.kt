package app.problem

import io.reactivex.rxjava3.functions.Consumer

/**
 * The ends of the event tickets request (SubscribeTask's calendar kind): kind 5 hands the
 * subscription, 6 the answer and 7 the error to [target].
 */
class CallbackDispatcher(private val target: Any, private val kind: Int) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        (target as (Any?) -> Any?).invoke(value)
    }
}
