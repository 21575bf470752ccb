/*
 * A base continuation that holds a coroutine context and caches the interceptor-wrapped form of
 * itself. intercepted() asks the context's ContinuationInterceptor once and keeps the result.
 * releaseIntercepted hands any real wrapper back to that interceptor and then marks the cache with
 * CompletedContinuation.
 */
package coroutines

import coroutine.core.Continuation
import coroutine.core.ContinuationInterceptor
import coroutine.core.CoroutineContext

internal abstract class ContinuationImpl(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?
) : BaseContinuationImpl(completion) {
    /**
     * Takes the completion's context. A null completion leaves the context null, and reading
     * context then throws.
     */
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    public override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    public fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this)
                ?: this)
                .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = CompletedContinuation
    }
}
