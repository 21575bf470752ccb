package app.camera

import app.dialog2.AppDialogFragment
import app.ui.BaseFragment

/**
 * The button of the missing-camera-permission dialog (kind 13): the dialog closes and the app's
 * settings open, where the permission can be given.
 */
class PermissionCallback(private val fragment: BaseFragment<*>, private val kind: Int) : (AppDialogFragment?, Any?) -> Unit {
    override fun invoke(dialog: AppDialogFragment?, value: Any?) {
        dialog?.dismiss()
        fragment.openAppSettings()
    }
}
