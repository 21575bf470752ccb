/*
 * Ignores the dialog and the string. Kinds 0 and 1 require a non-null action and throw otherwise,
 * and other kinds skip a null action.
 */
package app.ui

import androidx.fragment.app.DialogFragment
import app.dialog2.AppDialogFragment

class DialogStringAction(private val action: ((AppDialogFragment) -> Unit)?, private val argument: AppDialogFragment, private val kind: Int) : kotlin.jvm.functions.Function2<DialogFragment, String, Unit> {
    override fun invoke(p1: DialogFragment, p2: String) {
        if (kind == 0 || kind == 1) {
            action!!.invoke(argument)
        } else {
            action?.invoke(argument)
        }
    }
}
