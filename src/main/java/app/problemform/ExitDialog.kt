package app.problemform

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.ui.BaseActivity
import com.weltevik.managetogether.R

/**
 * Asks whether to leave the problem form; leaving drops what was entered and closes the activity.
 */
fun BaseActivity.showExitDialog(context: Context, isCancelable: Boolean) {
    AlertDialog.Builder(context)
        .setMessage(R.string.send_problem_exit)
        .setCancelable(isCancelable)
        .setPositiveButton(R.string.send_problem_leave) { _, _ -> finish() }
        .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
        .show()
}
