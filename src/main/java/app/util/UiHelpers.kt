package app.util

import android.view.View
import app.ui.views.ViewUtils

/** setVisible as the map observers call it (UiHelpers.setVisible(view, visible, withAnimation)). */
object UiHelpers {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean, withAnimation: Boolean) = ViewUtils.setVisible(view, visible, withAnimation)
}
