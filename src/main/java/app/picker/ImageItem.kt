package app.picker

import android.net.Uri

/**
 * A picked image (the image picker's result item): its store id, file name, file path and content uri.
 */
data class ImageItem(
    val id: Long,
    val name: String,
    val path: String,
    val uri: Uri
) {
    /** The content uri, as the problem form reads it. */
    fun uri(): Uri = uri
}
