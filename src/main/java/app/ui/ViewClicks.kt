package app.ui

import android.view.View

/** Click listeners by the app's debounced click (setOnClickAction). */
object ViewClicks {
    fun setOnClick(view: View, action: (View) -> Any?) = view.setOnClickAction(action)
}
