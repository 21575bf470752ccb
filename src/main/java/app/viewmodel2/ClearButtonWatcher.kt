/*
 * Updates a clear button's visibility after each edit of the field it watches. Only
 * afterTextChanged acts; the other two callbacks change nothing.
 */
package app.viewmodel2

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible

// Shows the clear button of the email (kind 0) or password field only while it has text.
class ClearButtonWatcher(
    private val fragment: LogInFragment,
    private val kind: Int,
) : TextWatcher {
    /**
     * A null Editable counts as empty, so the button is hidden. Any kind other than 0, not only 1,
     * drives the password button.
     */
    override fun afterTextChanged(editable: Editable?) { when (kind) { 0 -> { val fragment = fragment;
            fragment.binding.btnClearEmail.isVisible = (editable?.isNotEmpty() ?: false)
        }
        else -> { val fragment = fragment;
            fragment.binding.btnClearPassword.isVisible = (editable?.isNotEmpty() ?: false)
        } } }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) { when (kind) { 0 -> { val fragment = fragment; }
        else -> { val fragment = fragment; } } }


    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) { when (kind) { 0 -> { val fragment = fragment; }
        else -> { val fragment = fragment; } } } }
