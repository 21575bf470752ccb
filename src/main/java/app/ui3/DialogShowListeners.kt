package app.ui3

import android.app.Dialog
import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * When the sheet's dialog shows, the sheet is opened fully expanded on a transparent background
 * (the layout draws its own).
 */
fun Fragment.applyDialogShowListener(dialog: Dialog) {
    dialog.setOnShowListener {
        val sheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return@setOnShowListener
        sheet.setBackgroundColor(Color.TRANSPARENT)
        BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
