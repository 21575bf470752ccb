package base

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.weltevik.managetogether.R

/**
 * A message dialog with an OK button ([onConfirm]) and a cancel button ([onCancel]); closing it
 * any other way counts as cancel.
 */
fun showDialog(
    activity: FragmentActivity,
    fragmentManager: FragmentManager,
    message: String,
    title: String,
    onConfirm: (DialogInterface, Int) -> Unit,
    onCancel: () -> Unit
) {
    if (fragmentManager.isStateSaved) return
    AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(R.string.ok, onConfirm)
        .setNegativeButton(R.string.cancel) { _, _ -> onCancel() }
        .setOnCancelListener { onCancel() }
        .show()
}
