package app.helpers

import android.Manifest
import androidx.fragment.app.Fragment
import app.ui.MapIconFactory

/** Dialogs and permission requests the map screens open. */
object FragmentHelper {

    /**
     * Asks for the camera; when the user refused it before, [onDenied] runs instead (it offers the
     * app's settings).
     */
    fun requestCameraPermission(fragment: Fragment, onDenied: () -> Any?) {
        if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            onDenied()
        } else {
            fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_REQUEST)
        }
    }

    /** Shows what an external system is: its name and description. */
    fun showExternalSystemDialog(fragment: Fragment, name: String?, description: String?, icon: String?) {
        MapIconFactory.showAppDialog(
            fragment.requireActivity(), fragment.childFragmentManager,
            title = name, message = description, onCloseDialog = {}
        )
    }

    /** Shows the screen's help: the app's name over the screen's description. */
    fun showInfo(fragment: Fragment) {
        showExternalSystemDialog(fragment, fragment.getString(com.weltevik.managetogether.R.string.app_name), fragment.activity?.title?.toString(), null)
    }

    private const val CAMERA_REQUEST = 23
}
