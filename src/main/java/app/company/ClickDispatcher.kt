package app.company

import android.view.View
import app.dialog2.AppDialogFragment

/**
 * The click and pick handlers of a dialog; kind selects which. Kinds 5 to 13 serve AppDialogFragment: its
 * buttons hand the dialog (and the text typed into its edit field) to the callbacks its caller set, a picked
 * category or map object goes to the start or end handle, and the clear buttons empty their field.
 */
class ClickDispatcher(
    val dialog: Any?,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            // the middle and bottom buttons of the column: the caller's dismiss callback
            5, 6 -> {
                val fragment = dialog as AppDialogFragment
                fragment.onDismissCallback?.invoke(fragment)
            }
            // a category of the filter list, then the dialog closes
            7 -> {
                val fragment = dialog as AppDialogFragment
                fragment.startHandle?.invoke(p1)
                fragment.dismiss()
            }
            // an object of the cluster list, then the dialog closes
            8 -> {
                val fragment = dialog as AppDialogFragment
                fragment.endHandle?.invoke(p1)
                fragment.dismiss()
            }
            9 -> (dialog as AppDialogFragment).binding.etTitle.setText("")
            10 -> (dialog as AppDialogFragment).binding.etText.setText("")
            // the left button of the row: the primary action, with the typed text
            11 -> {
                val fragment = dialog as AppDialogFragment
                fragment.primaryActionHandle?.invoke(fragment, typedText(fragment))
            }
            // the right button of the row
            12 -> {
                val fragment = dialog as AppDialogFragment
                fragment.onCreateCallback?.invoke(fragment)
            }
            // the top button of the column: the secondary action, with the typed text
            13 -> {
                val fragment = dialog as AppDialogFragment
                fragment.secondaryActionHandle?.invoke(fragment, typedText(fragment))
            }
            // the delete-draft dialog is gone (its buttons dismissed it, or back): it holds nothing more to release
            17 -> Unit
            else -> throw IllegalArgumentException("ClickDispatcher kind $kind")
        }
    }

    /**
     * The text of whichever edit field the dialog shows: the countable one or the title one.
     */
    private fun typedText(fragment: AppDialogFragment): String {
        val binding = fragment.binding
        val field = if (binding.layoutEditText.visibility == View.VISIBLE) binding.etText else binding.etTitle
        return field.text.toString()
    }
}
