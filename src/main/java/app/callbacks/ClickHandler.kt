/*
 * Turns a tap into one of three screen actions for its QrFragment, picked by the mode fixed at
 * construction. It reads the fragment's goBackToMain, status and qrHash at tap time, so it holds
 * no state of its own. The permission request code 2 here matches the case handled in
 * QrFragment.onRequestPermissionsResult.
 */
package app.callbacks

import android.view.View
import app.calendar2.ScreenFactory
import app.permissions.PermissionChecker

// mode 0: back, mode 1: save the QR to the gallery, other modes: action for the current status
class ClickHandler(private val owner: QrFragment, private val mode: Int) :
    Function1<View, Unit> {
    override fun invoke(v: View) {
        when (mode) {
            0 -> {
                if (owner.goBackToMain) {
                    owner.viewModel.router.replaceTop(ScreenFactory(5))
                } else {
                    owner.router.exit()
                }
            }
            1 -> {
                val permissions = StoragePermissions.REQUIRED_PERMISSIONS
                if (PermissionChecker.hasSelfPermissions(owner.requireActivity(), *permissions)) {
                    owner.saveQrToGallery()
                } else {
                    owner.requestPermissions(permissions, 2)
                }
            }
            else -> {
                // Status 1 or 2 cancels the QR and 3 or 4 renews it; any other status, including
                // the initial 0, makes the tap do nothing.
                when (owner.status) {
                    1, 2 -> {
                        owner.viewModel.cancelQr(owner.qrHash)
                    }
                    3, 4 -> {
                        owner.viewModel.renewQr(owner.qrHash)
                    }
                }
            }
        }
    }
}
