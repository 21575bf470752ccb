package app.image

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.io.ByteArrayOutputStream

/**
 * Loads a picture from a URL into an ImageView with Glide; the placeholder (a drawable id, if any)
 * shows while loading and when the URL is null or fails.
 */
object ImageLoader {
    @JvmStatic
    fun load(imageView: ImageView, url: String?, placeholder: Int?) {
        var request = Glide.with(imageView).load(url)
        if (placeholder != null) {
            request = request.placeholder(placeholder).error(placeholder)
        }
        request.into(imageView)
    }

    /**
     * A snapshot of what the activity shows now (its window's decor view), e.g. as a dialog's
     * background; null while the window has no size yet.
     */
    @JvmStatic
    fun fromActivity(activity: Activity): Bitmap? {
        val view = activity.window.decorView
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** The bitmap as PNG bytes, or null for no bitmap. */
    @JvmStatic
    fun toBytes(bitmap: Bitmap?): ByteArray? {
        if (bitmap == null) return null
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return out.toByteArray()
    }
}
