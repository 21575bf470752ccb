/*
 * Runs the stored action with its argument at most once for all holders of the same shared
 * BooleanRef, however often the callback fires, and does not dismiss the dialog.
 */
package app.ui

import androidx.fragment.app.DialogFragment
import app.dialog2.AppDialogFragment
import kotlin.jvm.internal.Ref

class OnceDialogAction(
        private val called: Ref.BooleanRef,
        private val action: Function1<AppDialogFragment, Unit>,
        private val argument: AppDialogFragment,
        private val order: Int
) : Function1<DialogFragment, Unit> {
    override fun invoke(fragment: DialogFragment) {
        // Both order branches behave the same, and the flag is set only after the action returns,
        // so a throwing action leaves it unset.
        when (order) {
            0 -> {
                if (!called.element) {
                    action(argument)
                    called.element = true
                }
            }

            else -> {
                if (!called.element) {
                    action(argument)
                    called.element = true
                }
            }
        }
    }
}
