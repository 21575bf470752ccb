package app.messages

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Touches on a multi-line field of a sheet (kind 0): while the finger is down the sheet leaves the
 * scrolling to the field, and gets it back when the finger lifts.
 */
class ProblemMapFragment(private val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        view.parent?.requestDisallowInterceptTouchEvent(event.actionMasked != MotionEvent.ACTION_UP)
        return false
    }
}
