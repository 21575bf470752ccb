package com.weltevik.managetogether.core.models

import java.io.Serializable

/**
 * field_value_id is typed Any, so callers must check its runtime type before using it.
 */
data class Text(
    val field_id: String?,
    val field_type: String?,
    val field_view_name: String,
    val field_value: String?,
    val field_value_id: Any,
    val field_color: String?
): Serializable {
    // The value under the name the screens read it by.
    val fieldValue get() = field_value
    val value get() = field_value
}
