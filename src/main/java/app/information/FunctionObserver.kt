package app.information

import androidx.lifecycle.Observer

/**
 * LiveData observer that hands each value to [function]. [kind] only tells the call sites apart.
 */
class FunctionObserver(val kind: Int, private val function: Function1<*, *>) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (function as (Any?) -> Any?).invoke(value)
    }
}
