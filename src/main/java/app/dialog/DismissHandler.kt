/*
 * Function callback that, for action code 0, dismisses the dialog passed as its argument, then
 * also dismisses the owning support fragment when the nullable flag is true.
 */
package app.dialog

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import kotlin.jvm.functions.Function1

class DismissHandler(
    private val withFragment: Boolean?,
    private val fragment: TechSupportFragment,
    private val actionDismiss: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (actionDismiss) {
            0 -> {
                (p1 as AppCompatDialogFragment).dismiss()
            }

            else -> {
                (p1 as DialogFragment)
            }
        }
        // A null flag counts as false, so the fragment stays open.
        if (withFragment == true) {
            fragment.dismiss()
        }
    }
}
