package helpers

import android.graphics.Rect
import android.view.View
import androidx.core.widget.NestedScrollView

/**
 * Scrolls [scroll] to a field as it takes the focus, so the keyboard does not cover it. Every kind does the same.
 */
class ScrollFocusListener(val scroll: NestedScrollView, val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) return
        // posted, so the scroll runs after the layout the keyboard brings
        scroll.post {
            val rect = Rect()
            view.getDrawingRect(rect)
            scroll.offsetDescendantRectToMyCoords(view, rect)
            scroll.smoothScrollTo(0, rect.top)
        }
    }
}
