package app.epos

import androidx.appcompat.app.AppCompatDialogFragment
import app.calendar2.ScreenFactory
import app.ui.showConfirmDialog
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import galdavia.organization2.CommonCallback

class EposClickAction(
    val fragment: EposFragment,
    val mode: Int
) : Function1<Any, Unit> {

    /**
     * Mode 0 dismisses the dialog, then notifies the fragment. Mode 1 opens screen 2. Mode 2 opens
     * screen 23 once camera permission is granted. Any other mode goes back.
     */
    override fun invoke(target: Any) {
        when (mode) {
            0 -> {
                (target as AppCompatDialogFragment).dismiss()
                fragment.onDismissed()
            }
            1 -> fragment.viewModel.router.navigateTo(ScreenFactory(2))
            2 -> {
                if (ContextCompat.checkSelfPermission(fragment.requireActivity(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    fragment.viewModel.router.navigateTo(ScreenFactory(23))
                } else {
                    val activity = fragment.requireActivity()
                    val childFragmentManager = fragment.childFragmentManager
                    // The dialog's last callback is mode 0, so closing it dismisses the dialog and
                    // reaches onDismissed.
                    showConfirmDialog(
                        activity, childFragmentManager, fragment.getString(2131951696),
                        fragment.getString(2131951685), CommonCallback(3), EposClickAction(fragment, 0)
                    )
                }
            }
            else -> {
                val viewModel = fragment.viewModel
                // Exit is skipped when back navigation is unavailable.
                if (viewModel.backNavigation.isAvailable) {
                    viewModel.router.exit()
                }
            }
        }
    }
}
