package com.weltevik.managetogether.core.models

import java.io.Serializable

/**
 * The value of a user's profile field, as the server sends it.
 */
data class FieldValue(
    val value: String? = null
) : Serializable
