package ui

import android.view.View
import app.ui.views.ViewUtils

/** Shows or hides the view (see ViewUtils.setVisible). */
fun View.visible(visible: Boolean, withAnimation: Boolean) = ViewUtils.setVisible(this, visible, withAnimation)
