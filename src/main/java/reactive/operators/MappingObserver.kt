/*
 * Sits between a Single source and downstream: subscription and errors pass straight through,
 * while a success value goes through the mapper before downstream sees it.
 */
package reactive.operators

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.functions.Function

/** Passes the value through [mapper] to [downstream] (what Single.map builds); a failing mapper ends in onError. */
class MappingObserver(private val kind: Int, private val downstream: SingleObserver<Any>, private val mapper: Function<in Any, out Any>) : SingleObserver<Any> {
    override fun onSubscribe(d: Disposable) {
        downstream.onSubscribe(d)
    }

    override fun onSuccess(value: Any) {
        val mapped = try {
            mapper.apply(value)
        } catch (e: Throwable) {
            // Fatal errors such as VirtualMachineError are rethrown here rather than turned into
            // onError.
            Exceptions.throwIfFatal(e)
            onError(e)
            // Returning skips downstream.onSuccess, so downstream gets only the error as its
            // terminal call.
            return
        }
        downstream.onSuccess(mapped)
    }

    override fun onError(e: Throwable) {
        downstream.onError(e)
    }
}
