package repository

import io.reactivex.rxjava3.functions.Function

/**
 * Map step of a request: hands the response to the wrapped [host] function and passes on what it
 * returns; [kind] names the request it serves.
 */
class RepositoryAdapter(private val kind: Int, private val host: Function1<*, *>) : Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any = (host as (Any?) -> Any?).invoke(value) as Any
}
