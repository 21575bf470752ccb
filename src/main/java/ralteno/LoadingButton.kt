package ralteno

import android.widget.Button

/** A button that shows a request in progress: disabled and dimmed while [loading]. */
fun Button.setLoading(loading: Boolean) {
    isClickable = !loading
    alpha = if (loading) 0.5f else 1f
}

/** Marks the button as busy the moment its request starts. */
fun Button.startAnimation() = setLoading(true)
