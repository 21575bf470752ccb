/*
 * The drag helper is looked up from the behavior passed to the constructor, not from bottomSheet,
 * and its scroller is reached through DefinitionRegistry. Slide offsets are ignored.
 */
package app.payment.dialog

import android.view.View
import helpers.DefinitionRegistry
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Прерывает анимированный скролл Bottom Sheet, как только
 * состояние переходит в STATE_SETTLING.
 */
internal class ScrollAbortCallback(
    private val behavior: BottomSheetBehavior<*>
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {

        if (newState == BottomSheetBehavior.STATE_SETTLING) {
            // Находим скроллер и останавливаем анимацию
            try {
                val helper = DefinitionRegistry.getViewDragHelper(behavior)
                helper?.let { DefinitionRegistry.getScroller(it)?.abortAnimation() }
            } catch (_: Throwable) {

            }
        }
    }
    override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
}
