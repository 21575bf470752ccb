/*
 * A Serializable address text with its longitude and latitude coordinates.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class AddressOnMap (
    val address: String,
    val longitude: Double,
    val latitude: Double
): Serializable
