package com.weltevik.managetogether.core.models

import java.io.Serializable

/**
 * All fields default to null, so an empty Address is constructible.
 */
data class Address(
    var field_id: String? = null,
    var field_type: String? = null,
    var field_view_name: String? = null,
    var field_value: String? = null,
    var field_value_id: Any? = null
): Serializable {
    /** The full address text, as the message details read it. */
    val fullAddress get() = field_value
}
