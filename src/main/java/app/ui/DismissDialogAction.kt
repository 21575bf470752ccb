/*
 * Wraps a dialog button callback so the dialog is dismissed and the stored action runs with its
 * argument.
 */
package app.ui

import androidx.fragment.app.DialogFragment
import app.dialog2.AppDialogFragment
import app.vote2.ActionLambda

class DismissDialogAction(private val action: ActionLambda, private val argument: AppDialogFragment, private val order: Int) : Function1<DialogFragment, Unit> {
    override fun invoke(fragment: DialogFragment) {
        when (order) {
            0 -> {
                action(argument)
                fragment.dismiss()
            }

            else -> {
                // Any order other than 0 dismisses first and then runs the action.
                fragment.dismiss()
                action(argument)
            }
        }
    }
}
