/*
 * When the sheet enters the settling state, looks up the behavior's drag helper and its scroller
 * through the registry and aborts the scroller's animation.
 */
package transport

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import helpers.DefinitionRegistry

class ScrollAbortCallback(private val behavior: BottomSheetBehavior<*>?) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(view: View, slideOffset: Float) {
    }

    override fun onStateChanged(view: View, newState: Int) {
        // Stops the settling animation; any failure of the helpers is ignored
        try {
            if (newState == BottomSheetBehavior.STATE_SETTLING) {
                // A null behavior throws here and is swallowed by the catch; a null helper or
                // scroller just skips the abort.
                val vsh = DefinitionRegistry.getViewDragHelper(behavior!!)
                val scroller = vsh?.let { DefinitionRegistry.getScroller(it) }
                scroller?.abortAnimation()
            }
        } catch (ignored: Throwable) { }
    }
}
