package common

import android.view.View
import app.ui.setOnClickAction

/** The app's debounced click (app.ui.setOnClickAction): repeated taps within the delay are dropped. */
fun View.setSafeClickListener(listener: (View) -> Unit) = setOnClickAction(listener)
