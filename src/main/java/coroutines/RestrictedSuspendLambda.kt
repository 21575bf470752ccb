/*
 * A base class for restricted suspend lambdas. It exposes its arity and, while it has no
 * completion, renders itself as a lambda in toString.
 */
package coroutines

import coroutine.core.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class RestrictedSuspendLambda(
    override val arity: Int,
    completion: Continuation<Any?>?
) : RestrictedCoroutine(completion), FunctionBase<Any?> {
    override fun toString(): String = if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
