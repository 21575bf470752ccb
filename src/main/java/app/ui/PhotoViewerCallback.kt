package app.ui

import android.widget.ImageView
import com.bumptech.glide.RequestManager

/** Loads a photo into the photo viewer's page from its url; [enabled] off leaves the page empty. */
class PhotoViewerCallback(private val glide: RequestManager, private val enabled: Boolean) : (ImageView, String) -> Unit {
    override fun invoke(view: ImageView, url: String) {
        if (enabled) PhotoLoader.loadPhoto(glide, view, PhotoLoader.createPhotoModel(url))
    }
}
