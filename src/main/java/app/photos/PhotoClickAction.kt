package app.photos

import androidx.fragment.app.Fragment
import app.ui.PhotoViewerCallback
import com.bumptech.glide.Glide
import com.weltevik.managetogether.core.models.Comment

/**
 * A tap on one of [message]'s photos on [owner] (the message details, kind 1): the photos open full screen from the
 * tapped one.
 */
class PhotoClickAction(private val owner: Fragment, private val message: Comment, private val kind: Int) : (Int) -> Unit {

    override fun invoke(position: Int) {
        val photos = message.attrs?.photo?.urls ?: return
        openPhotoViewer(photos, owner.requireContext(), position, PhotoViewerCallback(Glide.with(owner), true))
    }
}
