package app.calendar.dialog

import androidx.lifecycle.Observer

/**
<<<<<<< HEAD
 * Observer that hands every value on to a screen's handler. The kind numbers the call site it was
 * made for; it does not change what the observer does.
 */
class ListObserver(
    val kind: Int,
    private val handler: (Any?) -> Any?
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        handler(value)
=======
 * LiveData observer that hands each new value to [action]; [kind] only tells the call sites
 * apart.
 */
class ListObserver(val kind: Int, private val action: Function1<*, *>) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (action as (Any?) -> Any?).invoke(value)
>>>>>>> h-areaB
    }
}
