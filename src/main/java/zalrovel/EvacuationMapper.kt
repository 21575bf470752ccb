package zalrovel

import io.reactivex.rxjava3.functions.Consumer

/**
 * The result ends of a request (SubscribeTask's drafts page): kind 27 hands the answer, 28 the
 * error to [target].
 */
class EvacuationMapper(private val target: Any, private val kind: Int) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        (target as (Any?) -> Any?).invoke(value)
    }
}
