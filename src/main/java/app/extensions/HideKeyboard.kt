package app.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard of the view that has focus (or the window's root when none has).
 */
fun Activity.hideKeyboard() {
    val view = currentFocus ?: View(this)
    val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(view.windowToken, 0)
}

/** Greys the view out (disabled and half transparent) or back. */
fun View.disable(disabled: Boolean) {
    isEnabled = !disabled
    alpha = if (disabled) 0.5f else 1f
}

/** Shows or hides the view; [keepSpace] hides it as INVISIBLE rather than GONE. */
fun View.toggleVisibility(visible: Boolean, keepSpace: Boolean) {
    visibility = if (visible) View.VISIBLE else if (keepSpace) View.INVISIBLE else View.GONE
}
