/*
 * Serializable pair of an optional coordinate list and type string, both nullable.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class Geojson (
    var coordinates : List<Double>?,
    var type : String?
) : Serializable
