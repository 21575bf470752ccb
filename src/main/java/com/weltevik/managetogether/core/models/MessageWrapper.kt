package com.weltevik.managetogether.core.models

import java.io.Serializable

/**
 * messagePage defaults to 0 and is mutable, so it can be updated without copying the wrapper.
 */
data class MessageWrapper(
    val parentMessage: Comment,
    val childComments: List<CommentWrapper>,
    var messagePage: Int = 0
) : Serializable
