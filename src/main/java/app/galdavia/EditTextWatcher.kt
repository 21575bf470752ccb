package app.galdavia

import android.text.Editable
import android.text.TextWatcher
import app.messages.MessageDisproveFragment
import app.shop3.ShopFragment

/**
 * Text watcher of the app's inputs; [kind] names the owner. After each edit: 4 recounts the
 * disproval message and re-checks its send button, 9 applies the shop search, 12 keeps the text of
 * a problem form field in its field state, a watcher built from a function hands it the text. The
 * other inputs (6, 13, 14) are read by their screens when their buttons are pressed, so an edit
 * alone changes nothing there.
 */
class EditTextWatcher(
    private val owner: Any?,
    private val kind: Int,
    private val onChanged: ((Editable?) -> Unit)? = null
) : TextWatcher {

    constructor(onChanged: (Editable?) -> Unit) : this(null, -1, onChanged)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            -1 -> onChanged?.invoke(s)
            4 -> with(owner as MessageDisproveFragment) {
                updateCharCount(s?.length ?: 0)
                updateSendButton()
            }
            9 -> (owner as ShopFragment).applySearchQuery()
            12 -> with(owner as app.adapter.list.TextFieldViewHolder) {
                extraFields.getOrNull(bindingAdapterPosition)?.text = s?.toString().orEmpty()
            }
            else -> {}
        }
    }
}
