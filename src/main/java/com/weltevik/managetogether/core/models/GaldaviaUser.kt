/*
 * Serializable user address and coordinates, every field optional with a default.
 */
package com.weltevik.managetogether.core.models

import app.ui.MapConstants
import java.io.Serializable

/**
 * Omitted coordinates fall back to MapConstants.CENTER_POINT.
 */
data class GaldaviaUser(
    val address: String = "",
    val fiasId: String = "",
    val latitude: Double = MapConstants.CENTER_POINT.latitude,
    val longitude: Double = MapConstants.CENTER_POINT.longitude,
) : Serializable
