package base

import android.view.View
import app.ui.setOnClickAction

/** Runs [action] on a click of this view (see app.ui.setOnClickAction). */
fun View.setOnClick(action: (View) -> Any?) = setOnClickAction(action)
