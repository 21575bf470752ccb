/*
 * Groups five private, nullable field details, all defaulting to null, so the object can pass
 * through Java serialization.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class ReasonReject(
    private var field_id: String? = null,
    private var field_type: String? = null,
    private var field_view_name: String? = null,
    private var field_value: String? = null,
    private var field_value_id: Int? = null,
) : Serializable
