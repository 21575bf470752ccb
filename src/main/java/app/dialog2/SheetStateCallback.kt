/*
 * Watches a BottomSheetBehavior's state changes. On STATE_SETTLING it reaches the behavior's drag
 * helper and then that helper's scroller through DefinitionRegistry, and aborts the scroller's
 * animation.
 */
package app.dialog2

import android.view.View
import helpers.DefinitionRegistry
import com.google.android.material.bottomsheet.BottomSheetBehavior

// Stops the sheet's settling animation as soon as it starts.
class SheetStateCallback(val behavior: BottomSheetBehavior<*>) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(view: View, f: Float) {
    }

    override fun onStateChanged(view: View, i: Int) {
        if (i == BottomSheetBehavior.STATE_SETTLING) {
            try {
                (DefinitionRegistry.getViewDragHelper(behavior) ?: return).let { helper ->
                    val scroller = DefinitionRegistry.getScroller(helper)
                    if (scroller != null) {
                        scroller.abortAnimation()
                    }
                }
            } catch (e: Throwable) {
                // failures here are ignored
            }
        }
    }
}
