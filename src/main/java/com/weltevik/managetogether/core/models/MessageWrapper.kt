package com.weltevik.managetogether.core.models

import java.io.Serializable

/**
 * messagePage defaults to 0 and is mutable, so it can be updated without copying the wrapper.
 */
data class MessageWrapper(
    val parentMessage: Comment,
    val childComments: List<CommentWrapper>,
    var messagePage: Int = 0
) : Serializable {
    /** The message itself and its comment list, under the names the details screen reads. */
    val comment: Comment get() = parentMessage
    val comments: List<CommentWrapper> get() = childComments
}
