package app.ui

import android.view.View
import app.ui.views.setVisible

/** Shows the view when [visible], else hides it (GONE), at once. */
fun View.visible(visible: Boolean) = setVisible(visible, false)
