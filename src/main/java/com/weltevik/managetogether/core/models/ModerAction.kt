/*
 * Describes one moderation field by id, type, view name and value, all optional and null by
 * default.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class ModerAction(
    var field_id: String? = null,
    var field_type: String? = null,
    var field_view_name: String? = null,
    var field_value: String? = null,
    var field_value_id: Int? = null
) : Serializable
