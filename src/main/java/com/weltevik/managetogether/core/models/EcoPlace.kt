package com.weltevik.managetogether.core.models

import java.io.Serializable

/**
 * The place of an eco action.
 */
data class EcoPlace(
    val id: Int? = null,
    val name: String? = null
) : Serializable
