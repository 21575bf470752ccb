package ralteno

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import app.ui3.DialogHelper2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Once a bottom sheet dialog is shown: the sheet's own background is cleared so the layout's
 * background ([backgroundId]) shows, and the sheet opens fully expanded.
 */
fun DialogHelper2.onShow(dialog: DialogInterface, backgroundId: Int) {
    val sheet = (dialog as? BottomSheetDialog)?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
    sheet.setBackgroundColor(Color.TRANSPARENT)
    sheet.findViewById<View>(backgroundId)?.visibility = View.VISIBLE
    BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
}
