/*
 * Bottom sheet callback that ignores slide offsets and, when the sheet enters STATE_SETTLING, gets
 * the behavior's ViewDragHelper and its scroller through DefinitionRegistry and aborts the
 * scroller's animation; either lookup may return null, which skips the abort.
 */
package app.avatar

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import helpers.DefinitionRegistry

internal class BottomSheetScrollStopper(private val behavior: BottomSheetBehavior<*>) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(v: View, _unused: Float) {
    }
    override fun onStateChanged(v: View, newState: Int) {
        // as soon as the sheet starts settling, stop its scroller animation; failures are ignored
        if (newState == BottomSheetBehavior.STATE_SETTLING) {
            try {
                DefinitionRegistry.getViewDragHelper(behavior)?.let { viewDragHelper ->
                    DefinitionRegistry.getScroller(viewDragHelper)?.abortAnimation()
                }
            } catch (e: Throwable) {
            }
        }
    }
}
