package app.calendar.dialog

import androidx.lifecycle.Observer

/**
 * Observer that hands every value on to a screen's handler. The kind numbers the call site it was
 * made for; it does not change what the observer does.
 */
class ListObserver(
    val kind: Int,
    private val handler: (Any?) -> Any?
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        handler(value)
    }
}
