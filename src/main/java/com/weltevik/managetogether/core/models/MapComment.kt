/*
 * Holds one map marker's message data in snake_case var fields, each with a default so an instance
 * can be built with no arguments, plus camelCase getters that read some of those fields back.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

/**
 * id is typed Any? and defaults to null, while the nullable Int and String fields default to 0 and
 * the empty string instead.
 */
data class MapComment(
    var cluster_id: String = "",
    var comments_cnt: Int = 0,
    var obj_id: Int? = 0,
    var id: Any? = null,
    var comment_lng: String = "",
    var comment_lat: String = "",
    var comment_id: Int? = 0,
    var comment_number: Int? = 0,
    var cat_id: Int? = 0,
    var cat_name: String? = "",
    var area_id: Int? = 0,
    var area_name: String? = "",
    var theme_id: Int? = 0,
    var theme_name: String? = "",
    var view_status_id: Int? = 0,
    var arr_comments: String? = "",
    var arr_comment_numbers: String = "",
    var json_comments: String? = "",
    var coords_type: String = "",
    var status_color: String? = "",
) : Serializable {
    // The messages map reads the fields under these names.
    val commentLat: String get() = comment_lat
    val commentLng: String get() = comment_lng
    val arrCommentNumbers: String get() = arr_comment_numbers
    val coordsType: String get() = coords_type
    val objId: Int? get() = obj_id
    val catId: Int? get() = cat_id
    /**
     * commentsCnt and count both read comments_cnt, so they always return the same number.
     */
    val commentsCnt: Int get() = comments_cnt
    val statusColor: String? get() = status_color
    /** How many messages the marker stands for. */
    val count: Int get() = comments_cnt
}
