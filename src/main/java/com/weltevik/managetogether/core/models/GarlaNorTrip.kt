package com.weltevik.managetogether.core.models

/**
 * One row of the trips list: trips are matched by count.
 */
data class GarlaNorTrip(
    val title: String? = null,
    val subtitle: String? = null,
    val count: Int? = null
)
