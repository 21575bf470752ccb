package app.image

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.Headers

/**
 * Loads a picture from a URL into an ImageView with Glide; the placeholder (a drawable id, if any)
 * shows while loading and when the URL is null or fails.
 */
object ImageLoader {
    /** The headers an image request from the portal goes with (Glide's defaults). */
    @JvmStatic
    fun createHeaders(): Headers = Headers.DEFAULT

    @JvmStatic
    fun load(imageView: ImageView, url: String?, placeholder: Int?) {
        var request = Glide.with(imageView).load(url)
        if (placeholder != null) {
            request = request.placeholder(placeholder).error(placeholder)
        }
        request.into(imageView)
    }
}
