/*
 * Click handler for EposFragment whose action depends on mode. Mode 0 dismisses the clicked dialog
 * and notifies the fragment, modes 1 and 2 navigate through the view model's router, and any other
 * mode exits the screen. Mode 2 checks camera permission first.
 */
package app.epos

import androidx.appcompat.app.AppCompatDialogFragment
import app.calendar2.ScreenFactory
import app.ui3.DialogHelper2
import com.weltevik.managetogether.R
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class EposClickAction(
    val fragment: EposFragment,
    val mode: Int
) : Function1<Any, Unit> {

    override fun invoke(target: Any) {
        when (mode) {
            0 -> {
                (target as AppCompatDialogFragment).dismiss()
                fragment.onDismissed()
            }
            1 -> fragment.viewModel.router.navigateTo(ScreenFactory(2))
            2 -> {
                // Navigation happens only when camera permission is already granted; this code
                // does not request the permission.
                if (ContextCompat.checkSelfPermission(fragment.requireActivity(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    fragment.viewModel.router.navigateTo(ScreenFactory(23))
                } else {
                    // The callback reuses mode 0 with the dialog it receives, so that dialog is
                    // dismissed and then onDismissed is called.
                    DialogHelper2.showConfirmDialog(
                        fragment, fragment.getString(2131951696), fragment.getString(2131951685),
                        fragment.getString(R.string.ok), fragment.getString(R.string.cancel)
                    ) { dialog, _ -> dialog?.let { EposClickAction(fragment, 0).invoke(it) } }
                }
            }
            else -> {
                val viewModel = fragment.viewModel
                viewModel.router.exit()
            }
        }
    }
}
