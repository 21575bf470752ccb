package listeners

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Lets a multi-line text field scroll its own text inside a scrolling screen: while the field is
 * touched the parents may not take the gesture over. The touch is not consumed, so the field
 * still handles it. [kind] names the field's screen (2: the problem form's message).
 */
class TouchListener(private val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (view.canScrollVertically(1) || view.canScrollVertically(-1)) {
            view.parent?.requestDisallowInterceptTouchEvent(true)
            if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
                view.parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }
}
