/*
 * Runs the action for one of the cabinet header buttons when its view is clicked: opening the
 * drawer, asking to confirm exit, or opening the settings sheet. CabinetFragment builds one
 * instance per button with indices 0, 1 and 2 and keeps no other state between them. Only the exit
 * path touches the activity's lifetime.
 */
package presentation.cabinet

import android.view.View
import app.cabinet.CabinetSettingsFragment
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.AppDialogSpec
import com.weltevik.managetogether.core.models.DialogButton
import com.weltevik.managetogether.core.models.DialogButtonColor
import com.weltevik.managetogether.presentation.intro.IntroContainerActivity
import app.dialog2.AppDialogFragment
import app.image.ImageLoader

// Click handlers of the cabinet screen; i selects the button.
class CabinetClickAction(private val fragment: CabinetFragment, private val i: Int) : Function1<View, Unit> {

    override fun invoke(view: View) {
        when (i) {
            // Assumes the host is an IntroContainerActivity. A null or different activity makes
            // the cast throw.
            0 -> {
                (fragment.activity as IntroContainerActivity).setDrawerOpen(true)
            }
            1 -> {
                val ctx = fragment.requireActivity()
                // The current screen is captured as a bitmap and converted to bytes before the
                // dialog is created, so the dialog is given the screen as it looked at the moment
                // of the click.
                val screenshot = ImageLoader.toByteArray(ImageLoader.captureBitmap(ctx))
                val dialog = AppDialogFragment.newInstance(
                    screenshot,
                    AppDialogSpec(
                        title = fragment.getString(R.string.exit_from_app_title),
                        btnTop = DialogButton(
                            title = fragment.getString(R.string.common_exit),
                            color = DialogButtonColor.RED,
                        ),
                        btnBottom = DialogButton(
                            title = fragment.getString(R.string.exit_from_app),
                            color = DialogButtonColor.RED_STROKE,
                        ),
                    )
                )
                dialog.show(fragment.childFragmentManager, "AppDialogFragment")
                dialog.onDestroyCallback = { dialog.dismiss() }
                // Of the three callbacks, only onCreateCallback finishes the hosting activity
                // after dismissing. onDestroyCallback and primaryActionHandle only dismiss and
                // leave the screen open.
                dialog.onCreateCallback = {
                    dialog.dismiss()
                    fragment.requireActivity().finish()
                }
                dialog.primaryActionHandle = { _, _ -> dialog.dismiss() }
            }
            else -> {
                // Any index other than 0 and 1 lands here, including 2 for ivShare. Each click
                // creates a new settings sheet under the tag cabinetSettings.
                CabinetSettingsFragment().show(fragment.childFragmentManager, "cabinetSettings")
            }
        }
    }
}
