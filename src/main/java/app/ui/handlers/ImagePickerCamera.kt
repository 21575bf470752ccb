package app.ui.handlers

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import app.picker.ImageItem
import android.content.SharedPreferences

/** The image picker's camera module: the picture the camera app writes to the media store, kept or dropped by its result. */
class ImagePickerCamera {

    private var current: Uri? = null
    private var name = ""

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("image_picker_camera", Context.MODE_PRIVATE)

    private fun restore(context: Context) {
        if (current != null) return
        val p = prefs(context)
        current = p.getString("uri", null)?.let(Uri::parse)
        name = p.getString("name", "") ?: ""
    }

    /** A capture intent writing a new JPEG entry of the media store. */
    fun captureIntent(context: Context): Intent {
        name = "IMG_${System.currentTimeMillis()}.jpg"
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, name)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }
        current = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        prefs(context).edit().putString("uri", current?.toString()).putString("name", name).apply()
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, current)
    }

    /** The capture was cancelled: its empty entry is removed. */
    fun onResultCanceled(context: Context) {
        restore(context)
        current?.let { context.contentResolver.delete(it, null, null) }
        current = null
        prefs(context).edit().clear().apply()
    }

    /** The capture succeeded: [callback] gets the picture as a one-item List<ImageItem> (empty when none was asked for). */
    fun onResultOk(context: Context, callback: (Any?) -> Unit) {
        restore(context)
        val uri = current
        current = null
        prefs(context).edit().clear().apply()
        callback(if (uri == null) emptyList<ImageItem>() else listOf(ImageItem(0L, name, uri.toString(), uri)))
    }
}
