/*
 * A serializable address suggestion holding a postal code, optional coordinates, and FIAS and
 * KLADR identifiers; lat and lon may be null.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class SuggestedAddress (
    val value: String,
    val address: String,
    val postal_code: String,
    val lat: Double?,
    val lon: Double?,
    val fias_id: String,
    val fias_level: String,
    val kladr_id: String
): Serializable
