package views

import android.view.View

/** Shows the view, or takes it out of the layout (GONE). */
fun View.setIsVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
