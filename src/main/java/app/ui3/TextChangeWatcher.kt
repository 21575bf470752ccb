package app.ui3

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Text watcher of a search field: after each change [onChanged] gets the text first, then
 * [onQuery]. [view] is the field being watched; [mode] only tells the call sites apart.
 */
class TextChangeWatcher(
    private val onChanged: (Any?) -> Unit,
    val view: EditText,
    private val onQuery: (Any?) -> Unit,
    val mode: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        onChanged(s)
        onQuery(s)
    }
}
