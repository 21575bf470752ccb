package app.views

import android.view.View
import app.ui.views.setVisible

/** show(visible, withAnimation) as the map screens call it: the same as setVisible. */
fun View.show(visible: Boolean, withAnimation: Boolean) = setVisible(visible, withAnimation)
