package app.results

import app.callbacks.ResponseCallback

/**
 * The address search's answer handler (LambdaDispatcher kind 18): the ResponseCallback of [kind]
 * that hands the answer's suggested addresses to [callback].
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun ResultCallback(kind: Int, callback: (String?) -> Unit): ResponseCallback =
    ResponseCallback(kind, callback as (Any) -> Unit)
