package app.ui

import android.widget.ImageView
import com.bumptech.glide.RequestManager

/**
 * Puts a photo of a full-screen gallery into its page with [glide]; kind 0 takes the photo's
 * address as it is, any other kind (the photos of comments) fits it into the page.
 */
class ImageLoadAction(private val glide: RequestManager, private val kind: Int) : (ImageView, Any?) -> Unit {
    override fun invoke(view: ImageView, photo: Any?) {
        val request = glide.load(photo as? String)
        if (kind == 0) request.into(view) else request.fitCenter().into(view)
    }
}
