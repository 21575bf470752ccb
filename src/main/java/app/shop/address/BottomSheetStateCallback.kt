/*
 * Reacts to state changes of the given BottomSheetBehavior. When the sheet starts settling, it
 * stops the scroller of the behavior's drag helper, which cuts the settle animation short; sliding
 * is ignored.
 */
package app.shop.address

import app.core.overScroller
import app.core.viewDragHelper

import android.annotation.SuppressLint
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * BottomSheet callback.
 */
internal class BottomSheetStateCallback(private val behavior: BottomSheetBehavior<*>?) :
        BottomSheetBehavior.BottomSheetCallback() {

    @SuppressLint("SwitchIntDef")
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            // SETTLING: stop the drag helper's running scroll animation, ignoring any failure
            0x2 -> kotlin.runCatching {
                // A null behavior makes !! throw, which runCatching absorbs, so the callback then
                // does nothing.
                val overScroller = behavior!!.viewDragHelper?.overScroller
                overScroller?.abortAnimation()
            }
            else ->
                Unit
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // nothing
    }
}
