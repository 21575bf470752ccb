package app.extensions

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/**
 * Shows [title] and [message]; with a [buttonText] the dialog gets that button, which runs
 * [onButtonClick]. A closing button is always there.
 */
fun Fragment.errorDialog(title: String, message: String?, buttonText: String?, onButtonClick: () -> Unit) {
    val builder = AlertDialog.Builder(requireContext())
        .setTitle(title)
        .setMessage(message)
        .setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
    if (buttonText != null) builder.setPositiveButton(buttonText) { _, _ -> onButtonClick() }
    builder.show()
}
