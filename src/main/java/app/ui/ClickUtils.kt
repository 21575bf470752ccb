package app.ui

import android.view.View

/** Sets a view's click action, as the list adapters call it. */
object ClickUtils {
    @JvmStatic
    fun setOnClick(view: View, action: (View) -> Any?) = view.setOnClickAction(action)
}
