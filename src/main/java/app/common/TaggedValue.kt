package app.common

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.functions.Function

/**
 * A two-part helper of the inlined request chains, by [kind]: 21 is the observer of Single.map
 * ([first] the downstream observer, [second] the mapper; a failing mapper ends in onError); 6 is
 * one named value of an analytics event ([first] the name, [second] the value).
 */
class TaggedValue(private val kind: Int, private val first: Any?, private val second: Any?) : SingleObserver<Any> {

    /** The event value of kind 6 as the analytics take it. */
    val pair: Pair<String, Any?> get() = (first as String) to second

    @Suppress("UNCHECKED_CAST")
    private val downstream: SingleObserver<Any> get() = first as SingleObserver<Any>

    override fun onSubscribe(d: Disposable) = downstream.onSubscribe(d)

    override fun onSuccess(value: Any) {
        @Suppress("UNCHECKED_CAST")
        val mapped = try {
            (second as Function<Any, Any>).apply(value)
        } catch (e: Throwable) {
            Exceptions.throwIfFatal(e)
            downstream.onError(e)
            return
        }
        downstream.onSuccess(mapped)
    }

    override fun onError(e: Throwable) = downstream.onError(e)
}
