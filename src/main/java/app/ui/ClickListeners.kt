package app.ui

import android.view.View

/** Runs [listener] with the view on every click. */
fun View.setClickListener(listener: (View) -> Unit) {
    setOnClickListener { listener(it) }
}
