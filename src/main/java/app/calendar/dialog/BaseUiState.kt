package app.calendar.dialog

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.dialog2.AppDialogFragment

/**
 * The button callbacks of EventDetailFragment's dialogs; mode picks the dialog: 0 the camera
 * permission (opens the app's settings), 1 the report confirmation, 2 the calendar permission
 * (asks for it). The dialog is dismissed in every mode.
 */
class BaseUiState(val fragment: EventDetailFragment, val mode: Int) : (AppDialogFragment?, Any?) -> Unit {

    override fun invoke(dialog: AppDialogFragment?, value: Any?) {
        when (mode) {
            0 -> fragment.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", fragment.requireContext().packageName, null))
            )
            1 -> fragment.onDialogConfirmed()
            else -> fragment.requestPermissions(EventDetailFragment.CALENDAR_PERMISSIONS, 0)
        }
        dialog?.dismiss()
    }
}
