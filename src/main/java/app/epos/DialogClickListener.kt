/*
 * Dialog click callback picked by mode: 0 dismisses the dialog, and any other mode hands the
 * dialog to its optional listener.
 */
package app.epos

import app.dialogs.EposEventDialog

class DialogClickListener(
    val dialog: EposEventDialog,
    val mode: Int
) : Function1<Any, Unit> {

    override fun invoke(target: Any) {
        when (mode) {
            0 -> dialog.dismiss()

            1 -> dialog.listener?.invoke(dialog)

            else -> dialog.listener?.invoke(dialog)
        }
    }
}
