/*
 * Acts as a two-argument callback that closes the wrapped bottom sheet. Neither the dialog
 * fragment nor the key passed in is read, so the sheet closes whatever result triggered the call.
 */
package app.company

import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BaseBottomSheet

// Dismisses the sheet once a result arrives; every kind behaves the same
class DismissSheetListener(
    val sheet: BaseBottomSheet,
    val kind: Int
) : Function2<DialogFragment, String, Unit> {
    override fun invoke(dialogFragment: DialogFragment, key: String) {
        when (kind) {
            0 -> {
                sheet.dismiss()
            }
            1 -> {
                sheet.dismiss()
            }
            2 -> {
                sheet.dismiss()
            }
            3 -> {
                sheet.dismiss()
            }
            4 -> {
                sheet.dismiss()
            }
            else -> {
                // Kinds outside 0 to 4 also dismiss, so no kind value is rejected.
                sheet.dismiss()
            }
        }
    }
}
