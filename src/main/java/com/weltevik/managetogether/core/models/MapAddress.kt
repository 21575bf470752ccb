/*
 * Holds an AddressOnMap together with its full address string, as one Serializable value.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class MapAddress(
    val address: AddressOnMap,
    val fullAddress: String
): Serializable
