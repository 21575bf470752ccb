package app.ui

import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide

/**
 * Starts loading [photo] (a comment or answer photo, full size or thumb, as PhotoLoader builds
 * them) ahead of time, so the photo pager shows it at once.
 */
fun Fragment.loadRoundedPhoto(photo: String, isForComment: Boolean, isThumb: Boolean) {
    Glide.with(this).load(PhotoLoader.createCommentOrAnswerPhotoModel(photo, isForComment, isThumb)).preload()
}
