package app.ui

import android.view.View

/** Sets a view's click action, as the add-company screen calls it. */
object ClickHandler {
    fun set(view: View, action: (View) -> Any?) = view.setOnClickAction(action)
}
