/*
 * After each edit of a contact field, re-runs the submit-button check across all fields, then
 * shows that field's own button only while the field has text. Kind 0 maps to buttonFour, 1 to
 * buttonTwo, and any other value to buttonThree. It reads input rather than the Editable passed
 * in, and the fragment passes itself as both owner and dialog.
 */
package ui.ecoform

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageButton
import app.ui.views.ViewUtils

class FieldTextWatcher(
            val owner: SendFormDialogFragment,
            val input: EditText,
            val dialog: SendFormDialogFragment,
            val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val hasText: Boolean
        val button: ImageButton

        SendFormDialogFragment.updateSubmitState(this.owner)
        hasText = this.input.text.length > 0
        button = when (this.kind) {
            0 -> dialog.binding.buttonFour
            1 -> dialog.binding.buttonTwo
            else -> dialog.binding.buttonThree
        }
        ViewUtils.setVisible(button, hasText, false)
    }
}
