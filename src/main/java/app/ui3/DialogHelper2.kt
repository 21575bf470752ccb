package app.ui3

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.dialog2.AppDialogFragment
import app.ui.MapIconFactory
import app.viewbinding.FragmentViewBindingDelegate
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.AppDialogSpec
import com.weltevik.managetogether.core.models.DialogButton
import com.weltevik.managetogether.core.models.DialogButtonColor

/**
 * Fragment helpers the screens share: the view binding delegate, resources, and the app's message
 * dialogs (MapIconFactory.showAppDialog, shown over the fragment's child fragment manager).
 */
object DialogHelper2 {

    @JvmStatic
    fun <T : ViewBinding> viewBinding(fragment: Fragment, viewBindingFactory: (View) -> T) =
        FragmentViewBindingDelegate(fragment, viewBindingFactory)

    @JvmStatic
    fun <T : ViewBinding> bindingDelegate(fragment: Fragment, viewBindingFactory: (View) -> T) =
        viewBinding(fragment, viewBindingFactory)

    @JvmStatic
    fun getDrawable(fragment: Fragment, @DrawableRes drawableRes: Int): Drawable? =
        ContextCompat.getDrawable(fragment.requireContext(), drawableRes)

    @JvmStatic
    fun getDrawableCompat(fragment: Fragment, @DrawableRes drawableRes: Int): Drawable? =
        getDrawable(fragment, drawableRes)

    @JvmStatic
    fun getColor(fragment: Fragment, @ColorRes colorRes: Int): Int =
        ContextCompat.getColor(fragment.requireContext(), colorRes)

    /** Opens the side menu (the drawer of IntroContainerActivity, which hosts [fragment]). */
    @JvmStatic
    fun openMenu(fragment: Fragment) {
        (fragment.activity as? com.weltevik.managetogether.presentation.intro.IntroContainerActivity)?.setDrawerOpen(true)
    }

    /**
     * A short message at the bottom of [view]; [defaults] is the caller's default-argument mask (duration and action
     * keep their defaults).
     */
    @JvmStatic
    fun showSnackbar(fragment: Fragment, view: View, message: String, defaults: Int) = fragment.showSnackbar(view, message)

    /**
     * A message with a title and one button ([button], or "cancel"); [callback] hears how the
     * dialog closed.
     */
    @JvmStatic
    @JvmOverloads
    fun showInfoDialog(
        fragment: Fragment,
        title: String?,
        text: String?,
        button: String? = null,
        callback: ((String?) -> Unit)? = null
    ) {
        MapIconFactory.showAppDialog(
            fragment.requireActivity(),
            fragment.childFragmentManager,
            title = title,
            message = text,
            cancelButton = DialogButton(
                button ?: fragment.getString(R.string.cancel),
                DialogButtonColor.TRANSPARENT_BLUE
            ),
            onCloseDialog = { callback?.invoke(it) }
        )
    }

    @JvmStatic
    /** The entry animation of a sheet's content: it slides up from the bottom. */
    fun slideUpAnimation(fragment: Fragment): android.view.animation.Animation =
        android.view.animation.AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.up_from_bottom2)

    fun showMessage(fragment: Fragment, title: String?, text: String?) =
        showInfoDialog(fragment, title, text)

    @JvmStatic
    fun showWarning(fragment: Fragment, title: String?, text: String?) =
        showInfoDialog(fragment, title, text)

    /**
     * A message with the button [button] that runs [action] and closes the dialog; without a
     * button just the message.
     */
    @JvmStatic
    fun show(caller: Fragment, title: String?, text: String?, button: String?, action: () -> Any?) {
        if (button == null) showMessage(caller, title, text)
        else showDialog(caller, title, text, button) { dialog -> action(); dialog.dismiss() }
    }

    /** A message with one button [bt0]; [btCallback] gets the dialog when it is pressed. */
    @JvmStatic
    fun showDialog(caller: Fragment, title: String?, text: String?, bt0: String, btCallback: (AppDialogFragment) -> Unit) =
        showConfirmDialog(caller, title, text, bt0, null) { dialog, _ -> dialog?.let(btCallback) }

    /**
     * A question with the buttons [bt0] (left, the one that acts: [btCallback] with the dialog)
     * and [bt1] (right, closes it; none when null).
     */
    @JvmStatic
    fun showConfirmDialog(
        caller: Fragment, title: String?, desc: String?, bt0: String, bt1: String?,
        btCallback: (AppDialogFragment?, Any?) -> Unit
    ) {
        val spec = AppDialogSpec(
            title = title,
            text = desc,
            buttonLeft = DialogButton(bt0, DialogButtonColor.BLUE),
            buttonRight = bt1?.let { DialogButton(it, DialogButtonColor.TRANSPARENT_BLUE) }
        )
        val dialog = AppDialogFragment.createDialog(null, spec)
        dialog.primaryActionHandle = btCallback
        dialog.onCreateCallback = { it?.dismiss() }
        dialog.show(caller.childFragmentManager, "AppDialogFragment")
    }

    /**
     * A message with an OK button: [onConfirm] gets the dialog when it is pressed; [onDismiss] gets
     * the dialog when it goes away another way.
     */
    @JvmStatic
    fun showMessageDialog(
        fragment: Fragment, title: String?, text: String?,
        onConfirm: (Any?) -> Unit, onDismiss: (Any?) -> Unit
    ) {
        val spec = AppDialogSpec(
            title = title,
            text = text,
            buttonLeft = DialogButton(fragment.getString(R.string.ok), DialogButtonColor.BLUE)
        )
        val dialog = AppDialogFragment.createDialog(null, spec)
        var confirmed = false
        dialog.primaryActionHandle = { d, _ ->
            confirmed = true
            onConfirm(d)
        }
        dialog.onDestroyCallback = { if (!confirmed) onDismiss(it) }
        dialog.show(fragment.childFragmentManager, "AppDialogFragment")
    }

    /** A message with one OK button; [onPositiveClick] gets the dialog when it is pressed. */
    @JvmStatic
    fun showAlertDialog(
        activity: FragmentActivity, fragmentManager: FragmentManager, title: String?, message: String?,
        onPositiveClick: (AppCompatDialogFragment) -> Any?
    ) = MapIconFactory.showDialog(activity, fragmentManager, title, message) { onPositiveClick(it) }

    /** A question with a cancel button (left) and [buttonText] (right); each callback gets the dialog. */
    @JvmStatic
    fun showDialogWithButtons(
        activity: FragmentActivity, fragmentManager: FragmentManager, title: String, text: String?,
        buttonText: String, onCloseDialog: (AppCompatDialogFragment) -> Unit, onSuccessClick: (AppCompatDialogFragment) -> Unit
    ) {
        val spec = AppDialogSpec(title = title, text = text,
            buttonLeft = DialogButton(activity.getString(R.string.cancel), DialogButtonColor.TRANSPARENT_BLUE),
            buttonRight = DialogButton(buttonText, DialogButtonColor.BLUE))
        val dialog = AppDialogFragment.createDialog(null, spec)
        dialog.primaryActionHandle = { _, _ -> onCloseDialog(dialog) }
        dialog.onCreateCallback = { onSuccessClick(dialog) }
        dialog.show(fragmentManager, "AppDialogFragment")
    }

    /**
     * A message over [context]; with an [action] its button closes the dialog and runs [listener],
     * without one the dialog only closes.
     */
    @JvmStatic
    fun showMessageDialog(context: Fragment, title: String?, message: String?, action: String?, listener: () -> Any?) {
        if (action == null) {
            showMessage(context, title, message)
            return
        }
        showConfirmDialog(context, title, message, action, null) { dialog, _ ->
            dialog?.dismiss()
            listener()
        }
    }

    /** Says the camera permission is missing; its button ([koinModuleLambda]) leads to where it can be given. */
    @JvmStatic
    fun showRequestCameraPermissionDialog(fragment: Fragment, koinModuleLambda: (AppDialogFragment?, Any?) -> Unit) =
        showPermissionDialog(fragment, koinModuleLambda)

    /** Says a permission is missing; its button ([callback]) leads to where it can be given. */
    @JvmStatic
    fun showPermissionDialog(fragment: Fragment, callback: (AppDialogFragment?, Any?) -> Unit) =
        showConfirmDialog(
            fragment,
            fragment.getString(R.string.tpp_permissions_missing_title),
            fragment.getString(R.string.tpp_permissions_missing_message),
            fragment.getString(R.string.settings),
            fragment.getString(R.string.cancel),
            callback
        )
}

/** The app's message dialog with [title] and [text] over this fragment. */
fun Fragment.showMessageDialog(title: String?, text: String?) = DialogHelper2.showMessage(this, title, text)

fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) =
    DialogHelper2.viewBinding(this, viewBindingFactory)

fun Fragment.getDrawableCompat(@DrawableRes drawableRes: Int): Drawable? =
    DialogHelper2.getDrawableCompat(this, drawableRes)
