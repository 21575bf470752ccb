/*
 * One result entry; every field is nullable and the comment count defaults to 0.
 */
package com.weltevik.managetogether.core.models

data class StoryModel(
        var result_cat_id: Int?,
        var result_id: Int?,
        var result_type: String?,
        var result_date: String?,
        var result_link: String?,
        var result_name: String?,
        var result_photos: ArrayList<StoryPhoto>?,
        var result_preview: StoryPhoto?,
        var result_comment_number: Int? = 0
) {
    /**
     * Case-sensitive match against COMMENT; a null result_type yields false.
     */
    fun isComment(): Boolean {
        return result_type == "COMMENT"
    }
}
