/*
 * Serializable form-field record; only field_value is readable outside, and the other fields are
 * private.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class Latitude(
    private var field_id: String?,
    private var field_type: String?,
    private var field_view_name: String?,
    var field_value: String?,
    private var field_value_id: Any?
) : Serializable
