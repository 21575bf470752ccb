package app.ui3

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/**
 * Shows a message with one button; the button runs [onPositive] and closes the dialog.
 */
fun Fragment.showMessageDialog(message: String, positiveText: String, onPositive: (Any) -> Any?) {
    AlertDialog.Builder(requireContext())
        .setMessage(message)
        .setPositiveButton(positiveText) { _, _ -> onPositive(Unit) }
        .show()
}
