package dialogs

import androidx.fragment.app.DialogFragment
import app.ui.BaseFragment
import com.weltevik.managetogether.R

/** The camera permission's dialogs of the services screen. */
object PermissionHelper {
    /** Asks to allow the permission; OK asks for it again through [onRetry]. */
    @JvmStatic
    fun showPermissionDialog(fragment: BaseFragment<*>, onRetry: () -> Any?) {
        DialogHelper.showDialog(
            fragment, null, fragment.getString(R.string.turn_on_permission_in_settings),
            { (it as? DialogFragment)?.dismiss(); onRetry() },
            { (it as? DialogFragment)?.dismiss() }
        )
    }

    /** Opens the app's page of the system settings, where a refused permission can be turned on. */
    @JvmStatic
    fun openAppSettings(fragment: BaseFragment<*>) {
        fragment.openAppSettings()
    }
}
