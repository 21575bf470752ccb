package com.weltevik.managetogether.core.models

import java.io.Serializable

/**
 * An inventory item of an eco action, listed by name.
 */
data class EcoInventory(
    val id: Int? = null,
    val name: String? = null
) : Serializable
