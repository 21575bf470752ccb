/*
 * Holds one comment or message as Gson reads it from JSON, with snake_case fields matching the
 * keys and a few @SerializedName renames, and replies nested in attached. Derived getters turn
 * integer flags into booleans, hide zero counts as empty strings and expose the raw fields again
 * under camelCase aliases. Only count_tracked and isExpanded are mutable, so vote counts and the
 * expanded state change on the same instance.
 */
package com.weltevik.managetogether.core.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Comment(
    val comment_id: String,
    val prnt_comment_id: Int?,
    val head_comment_id: Int?,
    val date_created: String?,
    val comment_type_id: Int?,
    val comment_status_id: Int?,
    val comment_status_name: String?,
    val comment_cab_id: Int?,
    val comment_theme_id: Int,
    val theme_name: String?,
    val attrs_json: AttrsJson?,
    val comment_actions: String?,
    val inspector_type: Any?,
    val cat_id: Int?,
    val cat_name: String?,
    val comment_number: Int?,
    val cnt_comments: Int?,
    val comment_form: String?,
    val comment_user_id: Int,
    val status_color: String?,
    // Always starts empty; still part of equals, hashCode and toString
    val status_text: String = "",
    val status_quality_text: String?,
    val name: String?,
    val type: String?,
    val text: String?,
    val date_promise: String?,
    val quality_rate: Int?,
    @SerializedName("overall_quality_rate") val overallQualityRate: Float?,
    val quality_ids: List<Int>?,
    val moder_comment: String?,
    val reason_reject: String?,
    val cnt_likes: Int,
    val can_tracked: Int,
    var count_tracked: Int,
    val tracked_by_user: Int?,
    val user_like: Int,
    val attached: List<Comment>?,
    val user_rank_name: String?,
    val processing_time: String?,
    @SerializedName("is_similar") val isSimilar: Boolean?,
    @SerializedName("user_fio_lrv") val userFioLrv: String?,
    @SerializedName("avatar_link") val avatarLink: String?,
    @SerializedName("personal_card") val personalCard: PersonalCardUser?,
    @SerializedName("report_co_authors") val reportCoAuthors: List<ReportCoAuthors>?,
    @SerializedName("quality_co_authors") val qualityCoAuthors: List<ReportCoAuthors>?,
    var isExpanded: Boolean
) : Serializable {
    // Only the exact value 1 counts as true; 0 or any other number reads as false.
    val isTrackable: Boolean
        get() = can_tracked == 1

    // A null tracked_by_user also reads as false.
    val isTrackedByUser: Boolean
        get() = tracked_by_user == 1

    val isUserLiked: Boolean
        get() = user_like == 1

    // For example, count_tracked 3 gives "3" and 0 gives "", so the label stays blank rather than
    // showing zero; negative values print as they are.
    val countTrackedText: String
        get() = if (count_tracked == 0) "" else "$count_tracked"

    val likesText: String
        get() = if (cnt_likes == 0) "" else "$cnt_likes"

    // The same fields under the names the screens read them by.
    val commentId get() = comment_id
    val dateCreated get() = date_created
    val commentTypeId get() = comment_type_id
    val attrsJson get() = attrs_json
    val commentActions get() = comment_actions
    val catId get() = cat_id
    val catName get() = cat_name
    val themeName get() = theme_name
    val commentNumber get() = comment_number
    val commentForm get() = comment_form
    val statusColor get() = status_color
    val statusText get() = status_text
    val datePromise get() = date_promise
    val qualityRate get() = quality_rate
    val moderComment get() = moder_comment
    val reasonReject get() = reason_reject
    val userRankName get() = user_rank_name
    val processingTime get() = processing_time
    val similar get() = isSimilar
    // number and commentNumber read the same field, as do rating and qualityRate; typeName reads
    // theme_name, not a type.
    val number get() = comment_number
    val authorId get() = comment_user_id
    val rating get() = quality_rate
    // A null list becomes an empty list, so callers can iterate without a null check.
    val coAuthors: List<ReportCoAuthors> get() = reportCoAuthors.orEmpty()
    val statusName get() = comment_status_name
    val typeId get() = comment_type_id
    val typeName get() = theme_name
    val date get() = date_created
    val attrs get() = attrs_json
    // Voting on a message is tracking it: the vote count is the tracked count.
    val canVote get() = isTrackable
    val isVoted get() = isTrackedByUser
    // Setting votesCount writes count_tracked, so countTrackedText, equals and hashCode change
    // with it.
    var votesCount
        get() = count_tracked
        set(value) { count_tracked = value }


    // Copying through the data class copy is shallow: the copy shares attached, the other lists
    // and the nested objects with the original, and only top-level fields such as count_tracked
    // and isExpanded can then differ.
    companion object {
        const val ANSWER         = "answer"
        const val QUALITY_ANSWER = "quality_answer"
        const val DISPROVE       = "comment_disprove"

        /** A copy of the comment, e.g. the message shown again as the first row of its comment list. */
        fun copy(comment: Comment): Comment = comment.copy()
    }
}
