package callbacks

import app.dialog2.AppDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Lifecycle hooks of a map dialog, by [kind]: 14 (created) opens the sheet fully, 15 (destroyed)
 * lets go of the dialog's hooks.
 */
class ClickListener(private val dialog: AppDialogFragment, private val kind: Int) : (AppDialogFragment?) -> Unit {
    override fun invoke(target: AppDialogFragment?) {
        when (kind) {
            14 -> (dialog.dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            15 -> {
                dialog.onCreateCallback = null
                dialog.onDestroyCallback = null
            }
        }
    }
}
