package app.calendar.dialog

import androidx.lifecycle.Observer

/**
 * LiveData observer that hands each new value to [action]; [kind] only tells the call sites
 * apart.
 */
class ListObserver(val kind: Int, private val action: Function1<*, *>) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (action as (Any?) -> Any?).invoke(value)
    }
}
