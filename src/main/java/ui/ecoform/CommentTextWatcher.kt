/*
 * Serves two roles on the comment field, chosen by kind. With a non-zero kind it reports the new
 * length to updateCounter on every change. With kind 0 it shows buttonFive only while the text is
 * non-empty, and it expects a non-null Editable. The fragment attaches one of each to fieldFour.
 */
package ui.ecoform

import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageButton
import app.ui.views.ViewUtils

class CommentTextWatcher(
            val owner: SendFormDialogFragment,
            val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (this.kind != 0) {
                val length: Int = (s?.length
                  ?: 0)
                owner.updateCounter(length)
            }
    }

    override fun afterTextChanged(s: Editable?) {
        if (this.kind == 0) {
                val button: ImageButton = this.owner.binding.buttonFive
                val hasText: Boolean = (s!!.length > 0)
                ViewUtils.setVisible(button, hasText, false)
            }
    }
}
