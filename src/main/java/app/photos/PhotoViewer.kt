package app.photos

import android.content.Context
import android.widget.ImageView
import app.ui.views.ViewUtils

/** The photos full screen from [position] on ([ViewUtils.openPhotoViewer]), as the problem form calls it. */
fun <T> openPhotoViewer(photos: List<T>, context: Context, position: Int, loader: (ImageView, T) -> Any?) =
    ViewUtils.openPhotoViewer(photos, context, position, loader)
