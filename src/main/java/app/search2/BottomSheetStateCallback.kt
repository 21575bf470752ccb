/*
 * Lets a bottom sheet settle without the drag helper's fling animation by aborting that animation
 * whenever the sheet enters the settling state.
 */
package app.search2

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import helpers.DefinitionRegistry

// Stops the sheet's settling scroll by aborting the drag helper's scroller
class BottomSheetStateCallback(
    private val behavior: BottomSheetBehavior<*>?
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_SETTLING) {
            // A null behavior or any failure from the registry lookups is swallowed, so the sheet
            // then settles in the usual way.
            try {
                val behavior = this.behavior!!
                val helper = DefinitionRegistry.getViewDragHelper(behavior)
                if (helper != null) {
                    val scroller = DefinitionRegistry.getScroller(helper)
                    scroller?.abortAnimation()
                }
            } catch (e: Throwable) {
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
