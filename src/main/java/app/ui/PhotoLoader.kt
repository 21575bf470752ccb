package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import com.weltevik.managetogether.R

object PhotoLoader {

    fun createPhotoModel(photo: String?): m.f_2 {
        // A null photo becomes an empty URL instead of failing.
        val photoUrl = photo ?: ""
        return buildPhotoModel(photoUrl)
    }

    fun loadPhoto(
        glide: com.bumptech.glide.i_2,
        photoImageView: AppCompatImageView,
        photoId: String,
        transformValue: Int
    ) {
        val cornerRadius = photoImageView.context.resources
            .getDimensionPixelSize(R.dimen.photo_corner_radius)
        glide.o(buildPhotoModel(photoId))
            .a(y.d_2()
                .v(p.v_2(transformValue), p.f_2(), p.w(cornerRadius)))
            .A(photoImageView)
    }

    fun createCommentOrAnswerPhotoModel(
        photoId: String,
        isForComment: Boolean,
        isThumb: Boolean
    ): m.f_2 {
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

    fun buildPhotoModel(url: String): m.f_2 {
        // All spaces are stripped from the URL, including those inside the file name.
        val normalizedUrl = url.replace(" ", "")
        val options = m.h_2()
        val headerValue = o8.g_2.d(U7.a_2.d)
        val headerFactory = m.i_2(headerValue)
        // The options are cleared before the single header is added, so each model carries exactly
        // that header.
        options.b()
        options.c().add(headerFactory)
        return m.f_2(normalizedUrl, options.a())
    }

    @JvmStatic
    fun loadPhoto(glide: com.bumptech.glide.i_2, imageView: ImageView, model: m.f_2) {
        val requestBuilder = glide.o(model)
        val listener = PhotoRequestListener(imageView, 0)
        // Clearing before the assignment means only this one listener is attached.
        requestBuilder.y_3 = null
        requestBuilder.y_3 = arrayListOf(listener)
        requestBuilder.A(imageView)
    }

    fun loadPhotoWithProgress(
        glide: com.bumptech.glide.i_2,
        imageView: ImageView,
        model: m.f_2,
        progressBar: ProgressBar
    ) {
        val requestBuilder = glide.o(model)
            .a(y.d_2().s(p.f_2(), true))
        val exifRotateUsingXml = ImageLoadListener(progressBar, imageView)
        requestBuilder.y_3 = null
        requestBuilder.y_3 = arrayListOf(exifRotateUsingXml)
        requestBuilder.A(imageView)
    }

    @JvmStatic
    fun loadPhotoWithCallback(
        glide: com.bumptech.glide.i_2,
        photoImageView: ImageView,
        photo: m.f_2
    ) {

        val requestBuilder = glide.k()
        requestBuilder.x = photo
        requestBuilder.z = true

        val targetView = ExifRotateSwitchTarget(photoImageView, glide, 0)
        requestBuilder.B(targetView)
    }

    @JvmStatic
    fun loadThumbnailPhoto(
        glide: com.bumptech.glide.i_2,
        viewTarget: ImageView,
        model: m.f_2
    ) {
        val thumbnailSize = viewTarget.context.resources.getDimensionPixelSize(R.dimen.thumbnail_size)
        val requestBuilder = glide.k()
        requestBuilder.x = model
        requestBuilder.z = true
        val exifRotateTarget = ExifRotateTarget(viewTarget, glide, thumbnailSize)
        requestBuilder.B(exifRotateTarget)
    }

    @JvmStatic
    fun loadPhotoWithListener(
        glide: com.bumptech.glide.i_2,
        photoImageView: ImageView,
        photo: m.f_2
    ) {
        val requestBuilder = glide.k()
        requestBuilder.x = photo
        requestBuilder.z = true
        val targetView = ExifRotateSwitchTarget(photoImageView, glide, 1)
        requestBuilder.B(targetView)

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
