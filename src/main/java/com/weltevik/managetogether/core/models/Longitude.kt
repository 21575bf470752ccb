/*
 * Serializable form-field record shaped like Latitude; only field_value is public, and the other
 * fields are private.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class Longitude(
    private var field_id: String?,
    private var field_type: String?,
    private var field_view_name: String?,
    var field_value: String?,
    private var field_value_id: Any?
) : Serializable
