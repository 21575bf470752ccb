package app.ui3

import android.view.View
import androidx.fragment.app.Fragment
import app.dialog2.AppDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.AppDialogSpec
import com.weltevik.managetogether.core.models.DialogButton
import com.weltevik.managetogether.core.models.DialogButtonColor

/**
 * A yes/no question: the left (yes) button hands the dialog to [positiveCallback], the right (no)
 * button to [negativeCallback].
 */
fun Fragment.showDialog(
    title: String?, message: String?,
    positiveCallback: (Any?) -> Any?, negativeCallback: (Any?) -> Any?
) {
    val spec = AppDialogSpec(
        title = title,
        text = message,
        buttonLeft = DialogButton(getString(R.string.label_yes), DialogButtonColor.BLUE),
        buttonRight = DialogButton(getString(R.string.label_no), DialogButtonColor.TRANSPARENT_BLUE)
    )
    val dialog = AppDialogFragment.createDialog(null, spec)
    dialog.primaryActionHandle = { d, _ -> positiveCallback(d) }
    dialog.secondaryActionHandle = { d, _ -> negativeCallback(d) }
    dialog.show(childFragmentManager, "AppDialogFragment")
}

/** A question with the buttons [yes] (closes it and runs [onYes]) and [no] (only closes it). */
fun Fragment.showConfirmDialog(title: String?, message: String?, yes: String, no: String, onYes: () -> Any?) =
    DialogHelper2.showConfirmDialog(this, title, message, yes, no) { d, _ ->
        d?.dismiss()
        onYes()
    }

/** A short message at the bottom of [view]. */
fun Fragment.showSnackbar(view: View, message: String) = Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
