/*
 * Holds one idea with its direction, stage and like data, serializable as a whole, and tracks the
 * current user's like through sign_user_rate and count_likes.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class DirectionIdea(
    var cnt_ideas: Int,
    var count_likes: Int,
    var idea_id: Int,
    var idea_text: String,
    var direction_id: String,
    var direction_name: String,
    var direction_descr: String,
    var direction_short_name: String,
    var stage_short_name: String,
    var sign_user_rate: Int,
    var stage_params: IdeaParams?
) : Serializable {
    /**
     * Builds an empty idea: zeros, empty strings and no stage_params.
     */
    constructor()
            : this(
        0,
        0,
        0,
        "",
        "",
        "",
        "",
        "",
        "",
        0,
        null
    )

    val isSignUserRate: Boolean
        get() = sign_user_rate == 1

    /**
     * Each call moves count_likes by one whatever the prior state; for example, 4 likes with liked
     * true becomes 5, with sign_user_rate 1.
     */
    fun setLiked(liked: Boolean) {
        if (liked) {
            sign_user_rate = 1
            count_likes++
        } else {
            sign_user_rate = 0
            count_likes--
        }
    }
}
