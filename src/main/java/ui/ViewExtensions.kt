package ui

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import app.ui.setOnClickAction
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder

/** The app's debounced click (see app.ui.setOnClickAction) for callers that take a View lambda. */
fun View.setDebouncedClickListener(action: (View) -> Unit) = setOnClickAction(action)

/** Loads a profile photo ([model]: url, uri or file) with Glide; [options] adjusts the request (crop ...). */
fun ImageView.loadProfilePhoto(model: Any?, options: RequestBuilder<Drawable>.() -> Unit = {}) {
    val request = Glide.with(this).load(model)
    request.options()
    request.into(this)
}
