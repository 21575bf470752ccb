/*
 * Describes one draft with its status and optional theme, category and object links, serializable
 * through java.io.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

/**
 * Serializing a Draft also serializes its nested DraftData, which is Serializable as well.
 */
data class Draft(
    var draft_id: Int,
    var draft_form: String,
    var draft_data: DraftData,
    var user_id: Int,
    var date_created: String,
    var status_id: Int,
    var status_name: String,
    var status_color: String?,
    var status_reason: String?,
    var theme_id: Int?,
    var theme_name: String?,
    var cat_id: Int?,
    var cat_name: String?,
    var  cnt_drafts: Int,
    var name: String,
    var type: String,
    var text: String?,
    var status_text: String?,
    var address: String?,
    var obj_id: Int?
) :  Serializable
