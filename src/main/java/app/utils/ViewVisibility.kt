package app.utils

import android.view.View

/**
 * Shows the view, or hides it: INVISIBLE (keeps its space) when [isInvisible], else GONE.
 */
fun View.setVisibility(visible: Boolean, isInvisible: Boolean = false) {
    visibility = when {
        visible -> View.VISIBLE
        isInvisible -> View.INVISIBLE
        else -> View.GONE
    }
}

fun View.setGone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}
