package mapobjects

import app.dialog2.AppDialogFragment

/** The close of the theme description dialog (kind 26); the dialog only informs, so nothing follows. */
class DialogCallback(private val kind: Int) : (AppDialogFragment?) -> Unit {
    override fun invoke(dialog: AppDialogFragment?) {}
}
