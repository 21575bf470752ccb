/*
 * Builds an AppDialogSpec with OK on the left and cancel on the right. It creates an
 * AppDialogFragment from the spec, wires its two action handles to the caller's lambdas and shows
 * it on the given manager under the tag "AppDialogFragment".
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.dialog2.AppDialogFragment
import com.weltevik.managetogether.core.models.AppDialogSpec
import com.weltevik.managetogether.core.models.DialogButton
import com.weltevik.managetogether.core.models.DialogButtonColor

/**
 * A question ([title], [text]) with a confirm and a cancel button: confirm runs [onPositive],
 * cancel runs [onNegative], each with the dialog.
 */
fun FragmentActivity.showMessageDialog(
    fragmentManager: FragmentManager,
    title: String,
    text: String,
    onPositive: (Any?) -> Any?,
    onNegative: (Any?) -> Any?
) {
    // Both buttons use the platform's OK and cancel strings: OK in blue, cancel in transparent
    // blue.
    val spec = AppDialogSpec(
        title = title,
        text = text,
        buttonLeft = DialogButton(getString(android.R.string.ok), DialogButtonColor.BLUE),
        buttonRight = DialogButton(getString(android.R.string.cancel), DialogButtonColor.TRANSPARENT_BLUE)
    )
    val dialog = AppDialogFragment.createDialog(null, spec)
    // The handles ignore their second argument and pass the dialog they receive to the callbacks.
    // Unlike showDialog, they do not call dismiss themselves.
    dialog.primaryActionHandle = { shown, _ -> onPositive(shown) }
    dialog.secondaryActionHandle = { shown, _ -> onNegative(shown) }
    dialog.show(fragmentManager, "AppDialogFragment")
}
