/*
 * Holds a map object's position, which defaults to MapConstants.CENTER_POINT, a min/max latitude
 * and longitude range that defaults to zero, and optional cluster and info data.
 */
package com.weltevik.managetogether.core.models

import app.ui.MapConstants
import java.io.Serializable

data class MapObjectData (
    val objectId: Int? = null,
    var latitude: Double = MapConstants.CENTER_POINT.latitude,
    var longitude: Double = MapConstants.CENTER_POINT.longitude,
    val minLatitude: Double = 0.0,
    val minLongitude: Double = 0.0,
    val maxLatitude: Double = 0.0,
    val maxLongitude: Double = 0.0,
    var clusterObject: ClusterObject? = null,
    var objectInfo: OpenDataInfo? = null
): Serializable
