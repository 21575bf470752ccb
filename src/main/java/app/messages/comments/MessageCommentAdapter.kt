package app.messages.comments

import com.weltevik.managetogether.core.models.PersonalCardUser

/** Message comments: callback gets the personal card of the comment's author when its avatar is tapped. */
class MessageCommentAdapter {
    var callback: ((PersonalCardUser?) -> Unit)? = null
}
