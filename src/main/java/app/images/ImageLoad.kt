package app.images

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads [url] into the view with Glide; [placeholder] (a drawable id) shows until it arrives. */
fun ImageView.load(url: String?, placeholder: Int?) {
    val request = Glide.with(this).load(url)
    (if (placeholder != null) request.placeholder(placeholder) else request).into(this)
}
