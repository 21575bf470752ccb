/*
 * Sets up a BottomSheetDialog's sheet once the dialog is on screen, picking one of two setups by
 * mode. Mode 0 holds the sheet expanded with dragging and hiding off, and makes the owning
 * fragment non-cancelable. Any other mode makes the sheet draggable and dismissible, and can link
 * it to a list's scroll and touch events. The type of target must fit mode: a TechSupportFragment
 * for 0, and a RecyclerView or null otherwise, since the casts throw on anything else.
 */
package app.dialog

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.SheetStateCallback
import app.ui3.SheetScrollListener
import app.ui3.SheetTouchListener
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogShowListener(private val target: Any?, private val mode: Int) :
    DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        when (mode) {
            0 -> {
                val techSupportFragment = target as TechSupportFragment
                val tag = TechSupportFragment.Companion
                dialogInterface as BottomSheetDialog
                // The sheet view is looked up by the Material library's id only after the dialog
                // is shown; the cast throws if the dialog has no such view.
                val sheet = dialogInterface.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val behavior = BottomSheetBehavior.from(sheet)
                behavior.addBottomSheetCallback(SheetSettleCallback(behavior))
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With dragging and hiding off and the fragment not cancelable, the user can't
                // swipe the sheet away, tap outside or press back to close it.
                behavior.isDraggable = false
                behavior.skipCollapsed = false
                behavior.isHideable = false
                techSupportFragment.isCancelable = false
            }

            else -> {
                val attachDialogFragment = target as RecyclerView?
                dialogInterface as BottomSheetDialog
                val sheet = dialogInterface.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
                val behavior = BottomSheetBehavior.from(sheet)
                behavior.addBottomSheetCallback(SheetStateCallback(behavior))
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.isDraggable = true
                // Skipping the collapsed state means a downward drag takes the expanded sheet
                // straight to hidden.
                behavior.skipCollapsed = true
                behavior.isHideable = true

                if (attachDialogFragment != null) {
                    // The cast throws unless the list uses a LinearLayoutManager; the same sheet
                    // and manager go to both listeners.
                    val manager = attachDialogFragment.layoutManager as LinearLayoutManager
                    attachDialogFragment.viewTreeObserver.addOnScrollChangedListener(
                        SheetScrollListener(sheet, manager)
                    )
                    attachDialogFragment.setOnTouchListener(
                        SheetTouchListener(sheet, manager)
                    )
                }
            }
        }
    }

}
