package app.garlanor

import android.Manifest
import android.os.Bundle
import android.view.View
import app.actions.DialogAction
import app.calendar2.ScreenFactory
import app.camera.PermissionCallback
import app.dialog2.AppDialogFragment
import app.health.HealthResultCallback
import app.image.ImageLoader
import app.permissions.PermissionChecker
import app.ui3.DialogHelper2
import app.ui.views.ViewUtils
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.AppDialogSpec
import com.weltevik.managetogether.core.models.BasicNewResponse
import com.weltevik.managetogether.core.models.DialogButton
import com.weltevik.managetogether.core.models.DialogButtonColor
import com.weltevik.managetogether.core.models.MessageData
import com.weltevik.managetogether.presentation.intro.IntroContainerActivity
import ralteno.RalteNoDialog

/**
 * One click or result handler per kind; the fragment creates one instance per button, and kind 6
 * and above handles the response stream.
 */
class GarlaNorActions(
    private val fragment: GarlaNorFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (kind) {

            0 -> {
                // The cast throws if this kind is wired to anything but a view click, so kind
                // numbers must match their setOnClickAction call.
                it as View
                DialogHelper2.showInfoDialog(
                    fragment,
                    fragment.externalSystem?.system_name,
                    fragment.externalSystem?.description,
                    fragment.externalSystem?.system_icon
                )
            }

            1 -> {
                it as View
                // Throws ClassCastException if the fragment is hosted by any other activity.
                val activity = fragment.activity as IntroContainerActivity
                activity.setDrawerOpen(true)
            }

            2 -> {
                it as View
                // The screen is captured before the dialog is shown, so the image never contains
                // the share dialog itself.
                val bitmap = ImageLoader.captureBitmap(fragment.requireActivity())
                val bytes = ImageLoader.toByteArray(bitmap)
                val screenshotTitle = fragment.getString(R.string.title_activity_eco_share)
                val negativeButton = DialogButton(
                    title = fragment.getString(R.string.close_form2),
                    color = DialogButtonColor.BLUE_CANCEL,
                )
                val positiveButton = DialogButton(
                    title = fragment.getString(R.string.to_share),
                    color = DialogButtonColor.BLUE,
                )
                val message = AppDialogSpec(
                    title = screenshotTitle,
                    buttonLeft = negativeButton,
                    buttonRight = positiveButton,
                )
                AppDialogFragment.createDialog(bytes, message).also { dialog ->
                    dialog.show(fragment.childFragmentManager, "AppDialogFragment")
                    // Handlers are assigned after show(); a button press can only reach them once
                    // the dialog is on screen.
                    dialog.closeActionHandle = DialogAction(dialog, 4)
                    dialog.secondaryActionHandle = DialogAction(dialog, 3)
                    dialog.primaryActionHandle = { d, v -> HealthResultCallback(fragment, dialog, 1)(d, v) }
                }
            }

            3 -> {
                it as View
                val activity = fragment.requireActivity()
                // With no camera permission, the permission dialog is shown and navigation is left
                // to PermissionCallback kind 13.
                if (PermissionChecker.hasPermission(activity, Manifest.permission.CAMERA)) {
                    fragment.viewModel.router.navigateTo(ScreenFactory(23))
                } else {
                    DialogHelper2.showRequestCameraPermissionDialog(
                        fragment = fragment,
                        koinModuleLambda = PermissionCallback(fragment, 13)
                    )
                }
            }

            4 -> {
                it as View
                val cardData = fragment.viewModel.selectedCard
                // Without a selected card the wallet button does nothing; selectedCard is set only
                // when card data arrives.
                if (cardData != null) {
                    RalteNoDialog().run {
                        arguments = Bundle().apply {
                            putParcelable("arg_data", cardData)
                        }
                        show(
                            fragment.childFragmentManager,
                            "RalteNoDialog"
                        )
                    }
                }
            }

            5 -> {
                it as View
                fragment.router.exit()
            }

            else -> {
                // Null means no response body; the error dialog is then shown with isStatus false
                // instead of the server status.
                it as BasicNewResponse<*, *>?
                ViewUtils.setVisible(fragment.binding.loadingLayout, false)
                if (it != null) {
                    fragment.showErrorMessage(
                        message = it.message as MessageData?,
                        isStatus = it.status
                    )
                } else {
                    fragment.showErrorMessage(isStatus = false)
                }
            }

        }
    }
}
