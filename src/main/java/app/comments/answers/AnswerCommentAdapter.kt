package app.comments.answers

import com.weltevik.managetogether.core.models.PersonalCardUser

/** Answer comments: replyListener gets the personal card of the comment's author when tapped. */
class AnswerCommentAdapter {
    var replyListener: ((PersonalCardUser?) -> Unit)? = null
}
