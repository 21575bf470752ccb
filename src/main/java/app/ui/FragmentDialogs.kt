package app.ui

import androidx.fragment.app.Fragment
import app.dialog2.AppDialogFragment
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.AppDialogSpec
import com.weltevik.managetogether.core.models.DialogButton
import com.weltevik.managetogether.core.models.DialogButtonColor

/**
 * An app dialog over this fragment: [title] and [text], a button [buttonText] (none when null) that
 * closes the dialog and runs [onButtonClick], and a cancel button.
 */
fun Fragment.showDialog(title: String?, text: String?, buttonText: String?, onButtonClick: () -> Unit) {
    val spec = AppDialogSpec(
        title = title,
        text = text,
        buttonLeft = buttonText?.let { DialogButton(it, DialogButtonColor.BLUE) },
        buttonRight = DialogButton(getString(R.string.cancel), DialogButtonColor.TRANSPARENT_BLUE)
    )
    val dialog = AppDialogFragment.createDialog(null, spec)
    dialog.primaryActionHandle = { _, _ ->
        dialog.dismiss()
        onButtonClick()
    }
    dialog.secondaryActionHandle = { _, _ -> dialog.dismiss() }
    dialog.show(childFragmentManager, "AppDialogFragment")
}
