package app.dialogs

import androidx.fragment.app.Fragment
import app.ui3.DialogHelper2

/**
 * A message with an OK button over this fragment: [onConfirm] gets the dialog when OK is pressed,
 * [onDismiss] when it goes away another way.
 */
fun Fragment.showAlert(message: String?, onConfirm: (Any?) -> Unit, onDismiss: (Any?) -> Unit) =
    DialogHelper2.showMessageDialog(this, null, message, onConfirm, onDismiss)

/**
 * A message over this fragment with the button [button], whose [action] runs before the dialog
 * closes; without a button just the message.
 */
fun Fragment.showDialog(title: String?, message: String?, button: String?, action: () -> Any?) =
    DialogHelper2.show(this, title, message, button, action)
