package views

import android.view.View
import app.ui3.StatusBarUtils

/**
 * Pads the view by the system bars, as StatusBarUtils does for the screens; [insetBottom] is
 * always applied there, so only the top inset is a choice.
 */
fun View.applyInsetsPadding(insetTop: Boolean = false, insetBottom: Boolean = true) =
    StatusBarUtils.applyInsetsPadding(this, insetTop)
