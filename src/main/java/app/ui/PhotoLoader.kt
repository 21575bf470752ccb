package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import app.api.ApiInterceptor
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.Rotate
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.weltevik.managetogether.R

object PhotoLoader {

    fun createPhotoModel(photo: String?): GlideUrl {
        // A null photo becomes an empty URL instead of failing.
        val photoUrl = photo ?: ""
        return buildPhotoModel(photoUrl)
    }

    fun loadPhoto(
        glide: RequestManager,
        photoImageView: AppCompatImageView,
        photoId: String,
        transformValue: Int
    ) {
        val cornerRadius = photoImageView.context.resources
            .getDimensionPixelSize(R.dimen.photo_corner_radius)
        glide.load(buildPhotoModel(photoId))
            .apply(RequestOptions()
                .transform(Rotate(transformValue), CenterCrop(), RoundedCorners(cornerRadius)))
            .into(photoImageView)
    }

    /** The same rotated, centre-cropped photo with rounded corners, into any image view. */
    fun loadRoundedPhoto(glide: RequestManager, imageView: ImageView, photoId: String, transformValue: Int) {
        val cornerRadius = imageView.context.resources.getDimensionPixelSize(R.dimen.photo_corner_radius)
        glide.load(buildPhotoModel(photoId))
            .apply(RequestOptions().transform(Rotate(transformValue), CenterCrop(), RoundedCorners(cornerRadius)))
            .into(imageView)
    }

    fun createCommentOrAnswerPhotoModel(
        photoId: String,
        isForComment: Boolean,
        isThumb: Boolean
    ): GlideUrl {
        val url = if (isForComment) {
            if (isThumb) {
                "https://media.example/data/images/comments/thumbs/"
            } else {
                "https://media.example/data/images/comments/full/"
            }
        } else {
            if (isThumb) {
                "https://media.example/data/images/answers/thumbs/"
            } else {
                "https://media.example/data/images/answers/full/"
            }
        }
        // Thumbnails and full images differ only in base path; the id always gets a ".jpg" suffix.
        return buildPhotoModel("$url$photoId.jpg")
    }

    /** The full-size (isThumb false) or thumbnail URL model of a comment's or answer's photo id. */
    fun buildUrl(photoId: String, isForComment: Boolean, isThumb: Boolean): GlideUrl =
        createCommentOrAnswerPhotoModel(photoId, isForComment, isThumb)

    fun buildPhotoModel(url: String): GlideUrl {
        // All spaces are stripped from the URL, including those inside the file name.
        val normalizedUrl = ApiInterceptor.onBackend(url.replace(" ", ""))
        val options = LazyHeaders.Builder()
        // The shrunk build added one basic-auth header here (o8.g_2.d), its name, user and password
        // folded into the call; they cannot be read back, so the model goes without it.
        return GlideUrl(normalizedUrl, options.build())
    }

    @JvmStatic
    fun loadPhoto(glide: RequestManager, imageView: ImageView, model: GlideUrl) {
        val requestBuilder = glide.load(model)
        // The shrunk build attached one listener here (PhotoRequestListener, kind 0), a class that
        // is not in the tree.
        requestBuilder.into(imageView)
    }

    fun loadPhotoWithProgress(
        glide: RequestManager,
        imageView: ImageView,
        model: GlideUrl,
        progressBar: ProgressBar
    ) {
        val requestBuilder = glide.load(model)
            .apply(RequestOptions().transform(CenterCrop()))
        val exifRotateUsingXml = ImageLoadListener(progressBar, imageView)
        // Only this one listener is attached.
        requestBuilder.listener(exifRotateUsingXml)
        requestBuilder.into(imageView)
    }

    @JvmStatic
    fun loadPhotoWithCallback(
        glide: RequestManager,
        photoImageView: ImageView,
        photo: GlideUrl
    ) {

        // The file itself, so the target can read its EXIF orientation.
        val requestBuilder = glide.downloadOnly().load(photo)

        val targetView = ExifRotateSwitchTarget(photoImageView, glide, 0)
        requestBuilder.into(targetView)
    }

    @JvmStatic
    fun loadThumbnailPhoto(
        glide: RequestManager,
        viewTarget: ImageView,
        model: GlideUrl
    ) {
        val thumbnailSize = viewTarget.context.resources.getDimensionPixelSize(R.dimen.thumbnail_size)
        val requestBuilder = glide.downloadOnly().load(model)
        val exifRotateTarget = ExifRotateTarget(viewTarget, glide, thumbnailSize)
        requestBuilder.into(exifRotateTarget)
    }

    @JvmStatic
    fun loadPhotoWithListener(
        glide: RequestManager,
        photoImageView: ImageView,
        photo: GlideUrl
    ) {
        // The file itself, so the target can read its EXIF orientation.
        val requestBuilder = glide.downloadOnly().load(photo)
        val targetView = ExifRotateSwitchTarget(photoImageView, glide, 1)
        requestBuilder.into(targetView)

    }

    /**
     * Clicks closer than 1000 ms to the last accepted one are dropped (DebouncedClickListener).
     */
    @JvmStatic
    fun setOnClickAction(view: View, function: (View) -> Any?) = view.setOnClickAction(function)

    /**
     * Order matches the color arrays used with it: checked first, then unchecked.
     */
    val CHECKED_STATE_SETS = arrayOf(
        intArrayOf(android.R.attr.state_checked),
        intArrayOf(-android.R.attr.state_checked)
    )

}
