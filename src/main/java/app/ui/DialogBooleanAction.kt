/*
 * Adapts a two-argument action to a dialog callback that ignores its dialog and passes the stored
 * dialog and flag.
 */
package app.ui

import androidx.fragment.app.DialogFragment
import app.dialog2.AppDialogFragment

class DialogBooleanAction(private val action: (AppDialogFragment, Boolean) -> Unit, private val argument: AppDialogFragment, private val enabled: Boolean, private val kind: Int) : ((DialogFragment) -> Unit) {
    override fun invoke(p1: DialogFragment) {
        action(argument, enabled)
    }
}
