/*
 * Same fields as ModerAction, but non-null and required, except field_value_id, which defaults to
 * 0.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class ModerComment(
    var field_id: String,
    var field_type: String,
    var field_view_name: String,
    var field_value: String,
    var field_value_id: Int = 0
) : Serializable
