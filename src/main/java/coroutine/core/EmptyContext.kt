/*
 * The context with no elements: lookups find nothing, fold returns its initial value untouched,
 * and plus returns the other context as it is, so it acts as the identity for plus.
 */
package coroutine.core

import java.io.Serializable

public object EmptyContext : CoroutineContext, Serializable {
    public override fun get(key: ContextKey): ContextElement? = null
    public override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R = initial
    public override fun plus(context: CoroutineContext): CoroutineContext = context
    public override fun minusKey(key: ContextKey): CoroutineContext = this
    public override fun hashCode(): Int = 0
    public override fun toString(): String = "EmptyCoroutineContext"
}
