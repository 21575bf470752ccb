package app.actions

import app.dialog2.AppDialogFragment

/** A button or the close of the share sheet (kinds 3 and 4): the sheet goes away. */
class DialogAction(private val dialog: AppDialogFragment, private val kind: Int) : (AppDialogFragment?, Any?) -> Unit {
    override fun invoke(source: AppDialogFragment?, value: Any?) {
        dialog.dismiss()
    }
}
