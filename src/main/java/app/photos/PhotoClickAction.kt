package app.photos

import app.rx.tasks.MessageDetailsFragment
import com.weltevik.managetogether.core.models.Comment

/** A tap on one of [message]'s photos in a strip: opens its photos full screen from that one. */
class PhotoClickAction(
    private val owner: MessageDetailsFragment,
    private val message: Comment,
    private val kind: Int
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        owner.openPhotos(message.attrs?.photo?.urls ?: emptyList(), position)
    }
}
