/*
 * Loads images into ImageViews through Glide with a center crop, rounded corners from the
 * corner_radius dimension and a spinning progress placeholder. It also copies content URIs into
 * private app storage.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.weltevik.managetogether.R
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import java.io.File
import java.util.Date

object ImageUtils {

    fun loadImage(context: Context, imageView: ImageView, imageUrl: String) {
        // The crop runs before the rounding, so the corners are cut on the final cropped bitmap.
        Glide.with(context)
            .load(imageUrl)
            .apply(
                RequestOptions()
                    .transform(
                        CenterCrop(),
                        RoundedCorners(context.resources.getDimensionPixelSize(R.dimen.corner_radius))
                    )
            )
            .placeholder(CircularProgressDrawable(context).apply {
                strokeWidth = 5f
                centerRadius = 30f
                start()
            })
            .into(imageView)
        imageView.tag = imageUrl
    }

    fun loadImageFromPath(context: Context, imageView: ImageView, imagePath: String) {
        // A string with no slash, such as a bare file name, goes through PhotoLoader. Anything
        // with a slash, such as a URL or an absolute path, is loaded as is.
        val isLocal = !imagePath.contains("/")
        val dataSource = if (isLocal) PhotoLoader.createCommentOrAnswerPhotoModel(imagePath, true, true)
        else imagePath

        Glide.with(context)
            .load(dataSource)
            .apply(
                RequestOptions()
                    .transform(
                        CenterCrop(),
                        RoundedCorners(context.resources.getDimensionPixelSize(R.dimen.corner_radius))
                    )
            )
            .placeholder(CircularProgressDrawable(context).apply {
                strokeWidth = 5f
                centerRadius = 30f
                start()
            })
            .into(imageView)
        // The tag stores the raw path, not the model built from it.
        imageView.tag = imagePath
    }

    fun copyUriToFile(context: Context, uriString: String): File {
        val timestamp = Date().time
        val fileName = "img_$timestamp.jpg"
        val targetFile = File(context.filesDir.path + File.separatorChar + fileName)
        // The output file is opened first, so if the resolver returns null, the returned file
        // exists but is empty. A missing source surfaces as an exception from openInputStream.
        targetFile.outputStream().use { outputStream ->
            context.contentResolver.openInputStream(Uri.parse(uriString))?.use { inputStream ->
                inputStream.copyTo(outputStream)
            }
        }
        return targetFile
    }
}
