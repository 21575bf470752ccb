package app.information

import androidx.lifecycle.Observer

/**
 * Hands each LiveData value to a screen's callback; [kind] only tells the call sites apart.
 */
class FunctionObserver(val kind: Int, private val function: Function1<*, *>) : Observer<Any?> {

    constructor(function: (Any?) -> Unit) : this(0, function)

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (function as (Any?) -> Any?).invoke(value)
    }
}
