package app.utils

import android.app.Activity
import android.graphics.Bitmap
import app.image.ImageLoader

/** A snapshot of what the activity shows now, for a dialog drawn over it. */
fun Activity.load(): Bitmap = ImageLoader.captureBitmap(this)

/** The bitmap as PNG bytes, the form dialogs take it in. */
fun Bitmap.toBytes(): ByteArray = ImageLoader.toByteArray(this)
