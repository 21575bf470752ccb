package app.adapters

import io.reactivex.rxjava3.functions.Function

/** A mapping step of a request (Rx map): the response goes through [mapper], whose result must not be null. */
class FunctionAdapter(private val mapper: (Any?) -> Any?, private val kind: Int) : Function<Any?, Any> {
    override fun apply(value: Any?): Any = requireNotNull(mapper(value))
}
