/*
 * Builds and shows a two-button question dialog over a fragment. A spec is put together from the
 * title, the message and the OK and Cancel buttons, and AppDialogFragment makes the dialog from
 * that spec. Both click handlers are attached before show is called.
 */
package dialogs

import androidx.fragment.app.Fragment
import app.dialog2.AppDialogFragment
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.AppDialogSpec
import com.weltevik.managetogether.core.models.DialogButton
import com.weltevik.managetogether.core.models.DialogButtonColor

object DialogHelper {
    /** A question with two buttons over [fragment]; each handler gets the dialog when its button is pressed. */
    @JvmStatic
    fun showDialog(
        fragment: Fragment, title: String?, message: String?,
        positiveClickHandler: (Any?) -> Any?, negativeClickHandler: (Any?) -> Any?
    ) {
        // getString needs the fragment to be attached to a context at call time. OK gets the solid
        // blue button color and Cancel the transparent one.
        val spec = AppDialogSpec(
            title = title,
            text = message,
            buttonLeft = DialogButton(fragment.getString(R.string.ok), DialogButtonColor.BLUE),
            buttonRight = DialogButton(fragment.getString(R.string.cancel), DialogButtonColor.TRANSPARENT_BLUE)
        )
        val dialog = AppDialogFragment.createDialog(null, spec)
        dialog.primaryActionHandle = { d, _ -> positiveClickHandler(d) }
        dialog.secondaryActionHandle = { d, _ -> negativeClickHandler(d) }
        // Shown through the child fragment manager, so the dialog belongs to this fragment rather
        // than to its activity.
        dialog.show(fragment.childFragmentManager, "AppDialogFragment")
    }
}
