/*
 * Closes the disprove screen after a result message: each call dismisses the
 * MessageDisproveFragment when the result's first flag is true, and mode 0 first dismisses the
 * dialog it receives.
 */
package app.messages

import androidx.appcompat.app.AppCompatDialogFragment

class DismissAction(
    private val result: Pair<Boolean, String>,
    private val fragment: MessageDisproveFragment,
    private val dismissParent: Int
) :
    (Any?) -> Unit {
    override fun invoke(dialog: Any?) {
        when (dismissParent) {
            // Variant 0 also closes the dialog itself
            0 -> {
                (dialog as AppCompatDialogFragment).dismiss()
                if (result.first) fragment.dismiss()
            }

            else -> if (result.first) fragment.dismiss()
        }
    }
}
