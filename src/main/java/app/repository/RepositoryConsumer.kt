package app.repository

import io.reactivex.rxjava3.functions.Consumer

/**
 * Rx Consumer of a repository request: hands the response or the error to the wrapped function.
 * [kind] names the call site; every site forwards the value unchanged.
 */
class RepositoryConsumer(private val target: Any, private val kind: Int) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        (target as (Any?) -> Any?).invoke(value)
    }
}
