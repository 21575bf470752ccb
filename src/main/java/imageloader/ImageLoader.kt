package imageloader

import android.widget.ImageView

/**
 * Shows one media file in an image view; the lists of picked media take it from their owner.
 */
interface ImageLoader {
    fun loadImage(image: Any, imageView: ImageView)
}
