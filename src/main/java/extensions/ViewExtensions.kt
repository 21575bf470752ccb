package extensions

import android.view.View
import app.ui.views.ViewUtils

/** Shows the view (VISIBLE) or removes it from the layout (GONE), faded when [withAnimation]. */
fun View.visibleGone(visible: Boolean, withAnimation: Boolean = false) = ViewUtils.setVisible(this, visible, withAnimation)
