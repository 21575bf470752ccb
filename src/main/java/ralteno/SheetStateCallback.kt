/*
 * Bottom-sheet callback that aborts the settling scroll when the sheet enters STATE_SETTLING. It
 * reaches the behavior's drag helper and that helper's scroller through DefinitionRegistry and
 * calls abortAnimation on the scroller. Slide offsets and all other states are ignored.
 */
package ralteno

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import helpers.DefinitionRegistry

class SheetStateCallback(
    private val behavior: BottomSheetBehavior<*>?
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(view: View, slideOffset: Float) {
    }

    override fun onStateChanged(view: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_SETTLING) {
            // Stops the settling scroll of the sheet; any failure here is ignored.
            try {
                val helper = DefinitionRegistry.getViewDragHelper(behavior!!)
                // If the helper or the scroller cannot be reached, the settling animation runs as
                // usual.
                if (helper != null) {
                    val scroller = DefinitionRegistry.getOverScroller(helper)
                    scroller?.abortAnimation()
                }
            } catch (e: Throwable) {
            }
        }
    }
}
