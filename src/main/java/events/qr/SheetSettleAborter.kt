/*
 * A bottom sheet callback that acts only on the settling state, reaching the drag helper and then
 * its scroller through DefinitionRegistry.
 */
package events.qr

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import helpers.DefinitionRegistry

/**
 * Stops the drag helper's scroller as soon as the sheet starts settling.
 */
internal class SheetSettleAborter(
    private val behavior: BottomSheetBehavior<*>?,
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // no-op
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState != BottomSheetBehavior.STATE_SETTLING) {
            return
        }
        // A null behavior, a missing helper or scroller, or any throwable from the lookups leaves
        // the settle animation running untouched.
        try {
            val helper = DefinitionRegistry.getViewDragHelper(behavior!!) ?: return
            val scroller = DefinitionRegistry.getScroller(helper) ?: return
            scroller.abortAnimation()
        } catch (_: Throwable) {
            // intentional no-op
        }
    }
}
