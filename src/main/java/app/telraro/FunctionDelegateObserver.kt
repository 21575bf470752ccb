/*
 * Adapts a Kotlin function into a LiveData Observer that passes each value straight to it, with
 * equality and hashing based on the wrapped function, so two wrappers of one lambda compare equal.
 */
package app.telraro

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionDelegateObserver<TT : Any?>(
    private val mode: Int,
    private val function: (TT) -> Unit
) : Observer<TT>, FunctionAdapter {

    override fun onChanged(value: TT) = function.invoke(value)

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
