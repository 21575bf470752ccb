package com.weltevik.managetogether.core.models

import java.io.Serializable

/**
 * A warning of the theme access check; type "warning" carries the message to show.
 */
data class FieldWarning(
    val type: String? = null,
    val message: String? = null
) : Serializable
