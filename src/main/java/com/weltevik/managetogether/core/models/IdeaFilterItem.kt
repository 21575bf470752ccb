/*
 * Immutable serializable pair of a read-only id and name.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class IdeaFilterItem(
    val id: String,
    val name: String
) : Serializable
