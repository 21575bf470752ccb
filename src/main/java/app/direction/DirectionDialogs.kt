package app.direction

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.dialog2.AppDialogFragment
import app.image.ImageLoader
import app.ui.MapIconFactory
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.AppDialogSpec
import com.weltevik.managetogether.core.models.DialogButton
import com.weltevik.managetogether.core.models.DialogButtonColor
import galdavia.organization2.CommonCallback

// The direction screen's dialogs whose cancel callback is a dialog callback: it gets the dialog itself.

/** Message [title] with cancel and [titleButton]: cancel hands the dialog to [onCancel], the other button runs [onSuccesClick]. */
fun MapIconFactory.showDialogWithButtons(
    activity: FragmentActivity,
    fragmentManager: FragmentManager,
    title: String,
    content: String?,
    titleButton: String,
    onCancel: CommonCallback,
    onSuccesClick: (String) -> Unit
) {
    val spec = AppDialogSpec(
        title = title,
        text = content,
        buttonLeft = DialogButton(activity.getString(R.string.cancel), DialogButtonColor.TRANSPARENT_BLUE),
        buttonRight = DialogButton(titleButton, DialogButtonColor.BLUE)
    )
    val dialog = AppDialogFragment.createDialog(ImageLoader.toByteArray(ImageLoader.captureBitmap(activity)), spec)
    dialog.show(fragmentManager, "AppDialogFragment")
    dialog.secondaryActionHandle = { d, _ -> onCancel(d) }
    dialog.primaryActionHandle = { _, _ -> onSuccesClick("primaryActionHandle") }
}

/** Notice [message] with a cancel button that hands the dialog to [onCancel]; the screen behind is captured when [blockBackDecision]. */
fun MapIconFactory.showNoticeDialog(
    activity: FragmentActivity,
    fragmentManager: FragmentManager,
    message: String,
    blockBackDecision: Boolean,
    onCancel: CommonCallback
) {
    val image = if (blockBackDecision) ImageLoader.toByteArray(ImageLoader.captureBitmap(activity)) else null
    val spec = AppDialogSpec(
        title = message,
        buttonLeft = DialogButton(activity.getString(R.string.cancel), DialogButtonColor.TRANSPARENT_BLUE)
    )
    val dialog = AppDialogFragment.createDialog(image, spec)
    dialog.show(fragmentManager, "AppDialogFragment")
    dialog.secondaryActionHandle = { d, _ -> onCancel(d) }
}

/** Message [message] whose cancel button hands the dialog and [closable] to [onButton] (DirectionActionLambda). */
fun MapIconFactory.showDirectionMessageDialog(
    activity: FragmentActivity,
    fragmentManager: FragmentManager,
    closable: Boolean,
    message: String,
    onButton: (Any, Any?) -> Unit
) {
    val spec = AppDialogSpec(
        text = message,
        buttonLeft = DialogButton(activity.getString(R.string.cancel), DialogButtonColor.TRANSPARENT_BLUE)
    )
    val dialog = AppDialogFragment.createDialog(ImageLoader.toByteArray(ImageLoader.captureBitmap(activity)), spec)
    dialog.show(fragmentManager, "AppDialogFragment")
    dialog.primaryActionHandle = { d, _ -> onButton(d ?: dialog, closable) }
}
