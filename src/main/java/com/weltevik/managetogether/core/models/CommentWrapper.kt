/*
 * Wraps a Comment with a mutable liked flag and like count, both seeded from the comment, so a
 * like toggle updates them locally.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class CommentWrapper(
    val comment: Comment,
    var isLiked: Boolean = comment.isUserLiked,
    private var likeCount: Int = comment.cnt_likes
) : Serializable {

    /**
     * A count of zero shows as empty text.
     */
    val likeCountText: String
        get() = if (likeCount == 0) "" else "$likeCount"

    fun setLikedAndAdjustCount(isLiked: Boolean) {
        this.isLiked = isLiked
        if (isLiked) {
            likeCount++
        } else {
            likeCount--
        }
    }
}
