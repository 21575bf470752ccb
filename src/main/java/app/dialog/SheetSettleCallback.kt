/*
 * Stops a bottom sheet from animating: once the behavior reports STATE_SETTLING, the drag helper's
 * scroller is reached through DefinitionRegistry and its animation is aborted, so the sheet stays
 * where it is.
 */
package app.dialog

import android.view.View
import helpers.DefinitionRegistry

import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetSettleCallback(val behavior: BottomSheetBehavior<*>) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(view: View, offset: Float) {

    }

    override fun onStateChanged(view: View, newState: Int) {
        if (newState != BottomSheetBehavior.STATE_SETTLING) return
        // Stop the drag helper's scroller so the sheet does not keep settling
        runCatching {
            // A missing helper or scroller, or any exception, is swallowed, and the sheet then
            // settles as normal.
            val vdh = DefinitionRegistry.getViewDragHelper(behavior) ?: return@runCatching
            val scroller = DefinitionRegistry.getScroller(vdh) ?: return@runCatching
            scroller.abortAnimation()
        }
    }
}
