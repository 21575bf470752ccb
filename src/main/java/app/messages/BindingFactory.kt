package app.messages

import androidx.lifecycle.Observer

/**
 * Observer of the disprove form's fields (errorState): the fields are kept in the view model's
 * items, where the send button reads them, so the observer only keeps the result live.
 */
class BindingFactory(private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {}
}
