package app.alerts

import androidx.fragment.app.Fragment
import app.dialog2.AppDialogFragment
import com.weltevik.managetogether.core.models.AppDialogSpec
import com.weltevik.managetogether.core.models.DialogButton
import com.weltevik.managetogether.core.models.DialogButtonColor

/**
 * A message with one OK button over this screen: the button runs [onConfirm], the dialog's
 * dismissal runs [onDismiss]; both get the dialog.
 */
fun Fragment.showMessageDialog(message: String, onConfirm: (Any?) -> Unit, onDismiss: (Any?) -> Unit) {
    val spec = AppDialogSpec(text = message, buttonLeft = DialogButton(getString(android.R.string.ok), DialogButtonColor.BLUE))
    val dialog = AppDialogFragment.createDialog(null, spec)
    dialog.primaryActionHandle = { shown, _ -> onConfirm(shown) }
    dialog.onDismissCallback = { onDismiss(it) }
    dialog.show(childFragmentManager, "AppDialogFragment")
}
