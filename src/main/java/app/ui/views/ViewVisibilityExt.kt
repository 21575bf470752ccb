package app.ui.views

import android.view.View

/** Hides the view, taking no space. */
fun View.gone() {
    visibility = View.GONE
}

/** Shows the view. */
fun View.visible() {
    visibility = View.VISIBLE
}
