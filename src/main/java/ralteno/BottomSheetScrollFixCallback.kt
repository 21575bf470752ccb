/*
 * Cancels the bottom sheet's in-flight settle scroll as soon as the sheet reports the settling
 * state, and leaves slide events unused.
 */
package ralteno

import android.view.View
import helpers.dragHelper
import helpers.scroller
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetScrollFixCallback(private val behavior: BottomSheetBehavior<*>) :
    BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(view: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_SETTLING) {
            // Any exception from reaching the drag helper or its scroller is swallowed rather than
            // thrown out of the callback.
            runCatching {
                behavior.dragHelper()?.scroller()?.abortAnimation()
            }
        }
    }

    override fun onSlide(view: View, slideOffset: Float) {
        /* Do nothing */
    }
}
