/*
 * Serializable group with like counters: isSignUserRate treats a sign_user_rate of 1 as the user's
 * like, and applyLike updates that flag and count_likes together.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class IdeaGroup(
    var group_id: Int,
    var direction_id: String,
    var group_title: String,
    var group_text: String,
    var user_fio: String,
    var count_likes: Int,
    var sign_user_rate: Int,
    var stage_has_likes: Int,
    var cnt_ideas: Int,
    var cnt_ideas_likes: Int,
    var project_view: IdeaView
) : Serializable {

    fun isSignUserRate(): Boolean {
        return sign_user_rate == 1
    }

    /**
     * Each call moves count_likes by one whatever the current flag is, so two true calls add 2,
     * and false from 0 gives -1.
     */
    fun applyLike(liked: Boolean) {
        if (liked) {
            sign_user_rate = 1
            count_likes++
        } else {
            sign_user_rate = 0
            count_likes--
        }
    }

}
