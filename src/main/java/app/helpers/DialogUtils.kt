package app.helpers

import android.app.Activity
import androidx.appcompat.app.AlertDialog

object DialogUtils {
    /** Asks [message] with OK/Cancel; OK runs [onConfirm], Cancel only closes the dialog. */
    fun showConfirmDialog(activity: Activity, message: String, onConfirm: () -> Any?) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm.invoke() }
            .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
