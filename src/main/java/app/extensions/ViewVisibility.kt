package app.extensions

import android.view.View
import app.ui.views.ViewUtils

/** Shows the view, or hides it as GONE (optionally animated). */
fun View.setVisibleOrGone(visible: Boolean, withAnimation: Boolean) = ViewUtils.setVisible(this, visible, withAnimation)
