/*
 * Keeps a dialog's buttons in step with its text fields, with kind 0 watching the title input and
 * any other kind the text input. In both cases btnTop is enabled only while the edited text is
 * non-empty, and the matching clear button is shown only then.
 */
package app.dialog2

class InputWatcher(
    val fragment: AppDialogFragment,
    val kind: Int,
) : android.text.TextWatcher {
    override fun afterTextChanged(editable: android.text.Editable?) {
        when (kind) {
            0 -> {
                val fragment = fragment
                val binding = fragment.binding
                binding.btnTop.setEnabled(editable !== null && editable.length > 0)
                // hasText is 1 for non-empty text and 0 for null or empty. Visibility 0
                // (View.VISIBLE) shows the clear button and 8 (View.GONE) hides it without keeping
                // its space.
                val hasText = if (editable === null || editable.length <= 0) 0 else 1
                val binding2 = fragment.binding
                binding2.btnClearTitle.visibility = if (hasText != 0) 0 else 8
            }
            else -> {
                val fragment2 = fragment
                val binding3 = fragment2.binding
                binding3.btnTop.setEnabled(editable !== null && editable.length > 0)
                val binding4 = fragment2.binding
                // remaining characters out of 200
                binding4.tvSymbols.setText(
                    fragment2.getString(
                        2131952404,
                        Integer.valueOf(200 - fragment2.binding.etText.getText().length),
                    )
                )
                val hasText = if (editable === null || editable.length <= 0) 0 else 1
                val binding5 = fragment2.binding
                binding5.btnClearText.visibility = if (hasText != 0) 0 else 8
            }
        }
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) = Unit

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) = Unit
}
