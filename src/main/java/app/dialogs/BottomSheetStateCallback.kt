/*
 * Stops a bottom sheet's running scroll when it enters the settling state, using the drag helper
 * and scroller that DefinitionRegistry looks up from the behavior passed in at construction.
 */
package app.dialogs

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import helpers.DefinitionRegistry

class BottomSheetStateCallback(private val behavior: BottomSheetBehavior<*>?) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(view: View, slideOffset: Float) = Unit

    override fun onStateChanged(view: View, newState: Int) {
        // While settling, stop the drag helper's running scroll animation
        if (newState == 2) {
            try {
                // A null behavior throws here, and the catch below swallows that and any lookup
                // failure, so the state change then does nothing.
                val viewDragHelper = DefinitionRegistry.getViewDragHelper(behavior!!)
                if (viewDragHelper != null) {
                    val scroller = DefinitionRegistry.getScroller(viewDragHelper)
                    scroller?.abortAnimation()
                }
            } catch (th: Throwable) {
            }
        }
    }

}
