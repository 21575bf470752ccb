package app.image

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.Headers
import java.io.ByteArrayOutputStream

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

    /**
     * A picture of the activity's window as it is now; the app's dialogs show it behind themselves.
     */
    @JvmStatic
    fun captureBitmap(activity: Activity): Bitmap {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    @JvmStatic
    fun capture(activity: Activity): Bitmap = captureBitmap(activity)

    @JvmStatic
    fun toByteArray(bitmap: Bitmap): ByteArray {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return out.toByteArray()
    }
}
