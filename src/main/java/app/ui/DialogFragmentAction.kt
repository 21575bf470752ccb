/*
 * Adapts an action to a dialog callback that ignores its dialog and passes the stored dialog
 * instead.
 */
package app.ui

import androidx.fragment.app.DialogFragment
import app.dialog2.AppDialogFragment

class DialogFragmentAction(private val action: (AppDialogFragment) -> Unit, private val argument: AppDialogFragment, private val kind: Int) : ((DialogFragment) -> Unit) {
    override fun invoke(p1: DialogFragment) {
        action(argument)
    }
}
