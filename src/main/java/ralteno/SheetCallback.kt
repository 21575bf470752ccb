/*
 * Stops a bottom sheet's settle animation. When the sheet enters the settling state, it reaches
 * the behavior's drag helper and scroller through DefinitionRegistry and aborts the scroll.
 */
package ralteno

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import helpers.DefinitionRegistry

class SheetCallback(@JvmField val behavior: BottomSheetBehavior<*>?) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(view: View, slideOffset: Float) {
        // no-op
    }

    override fun onStateChanged(view: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_SETTLING) {
            // Прерываем анимацию прокрутки; любые ошибки игнорируются
            runCatching {
                // A null behavior throws at the non-null assertion; runCatching absorbs this, and
                // the sheet then settles as usual.
                val viewDragHelper = DefinitionRegistry.viewDragHelper(behavior!!)
                val scroller = if (viewDragHelper != null) DefinitionRegistry.overScroller(viewDragHelper) else null
                scroller?.abortAnimation()
            }
        }
    }
}
