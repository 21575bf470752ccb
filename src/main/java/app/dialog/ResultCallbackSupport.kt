package app.dialog

import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.dialog2.AppDialogFragment
import app.image.ImageLoader
import app.messages.MessageDisproveFragment
import app.ui.MapIconFactory
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.AppDialogSpec
import com.weltevik.managetogether.core.models.DialogButton
import com.weltevik.managetogether.core.models.DialogButtonColor
import com.weltevik.managetogether.core.models.DeepLinkObject
import com.weltevik.managetogether.presentation.intro.IntroContainerActivity
import picker.PickerOptions

/**
 * The permission dialog of ResultCallback 0: [title] and [message] with OK (right, [onPositiveButtonClicked]) and
 * cancel (left, [onNegativeButtonClicked]) buttons; each gets the dialog.
 */
fun MapIconFactory.showConfirmationDialog(
    context: FragmentActivity,
    fragmentManager: FragmentManager,
    title: String?,
    message: String?,
    onPositiveButtonClicked: (Any?) -> Any?,
    onNegativeButtonClicked: (Any?) -> Any?
) {
    val spec = AppDialogSpec(
        title = title,
        text = message,
        buttonLeft = DialogButton(context.getString(R.string.cancel), DialogButtonColor.TRANSPARENT_BLUE),
        buttonRight = DialogButton(context.getString(R.string.ok), DialogButtonColor.BLUE)
    )
    val dialog = AppDialogFragment.createDialog(ImageLoader.toByteArray(ImageLoader.captureBitmap(context)), spec)
    // The row's right button runs onCreateCallback, its left one primaryActionHandle (ClickDispatcher 12 and 11).
    dialog.onCreateCallback = { d -> onPositiveButtonClicked(d ?: dialog) }
    dialog.primaryActionHandle = { d, _ -> onNegativeButtonClicked(d ?: dialog) }
    dialog.show(fragmentManager, "AppDialogFragment")
}

/** Opens the system image chooser of a LazyFactory.register launcher with the picker's [options] (images only). */
fun ActivityResultLauncher<String>.launch(options: PickerOptions) = launch("image/*")

/** The disprove sheet's view model (ResultCallback 3 opens the camera with its context). */
fun MessageDisproveFragment.getViewModel() = viewModel

/**
 * The sign-in result of [activity]: on OK, the deep link the sign-in was started for (extra "key_deepLink_after_auth")
 * is opened; a cancelled sign-in changes nothing.
 */
fun IntroContainerActivity.Companion.handleAuthResult(activity: IntroContainerActivity, result: ActivityResult) {
    if (result.resultCode != Activity.RESULT_OK) return
    val deepLink = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        result.data?.getSerializableExtra("key_deepLink_after_auth", DeepLinkObject::class.java)
    } else {
        @Suppress("DEPRECATION")
        result.data?.getSerializableExtra("key_deepLink_after_auth") as? DeepLinkObject
    }
    deepLink?.let { activity.navigateDeepLink(it) }
}
