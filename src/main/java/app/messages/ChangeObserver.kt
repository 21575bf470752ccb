package app.messages

import androidx.lifecycle.Observer

class ChangeObserver(private val property: Int) :
    Observer<Any?> {
    /**
     * Empty on purpose; the observer only keeps the observed source active.
     */
    override fun onChanged(changed: Any?) {
        // None of the observed values is used.
    }

}
