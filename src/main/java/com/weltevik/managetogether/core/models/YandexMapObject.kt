package com.weltevik.managetogether.core.models

import com.weltevik.managetogether.core.models.parcer.ClusterColor
import java.io.Serializable

/**
 * Serializable, so every nested type, such as ClusterColor, ClusterObject and MapObjectScreen,
 * must also be Serializable or serializing fails.
 */
data class YandexMapObject(
    val uniqueId: String,
    val coordsType: String,
    val objPolygon: String?,
    val objId: Int?,
    val catId: Int,
    val objLng: String, // Longitude
    val objLat: String, // Latitude
    val objectsCnt: Int?,
    val statusColor: String?,
    val clusterColors: List<ClusterColor>? = null,
    val isDrawIcon: Boolean = true,
    val screen: MapObjectScreen,
    val clusterObjects: List<ClusterObject>? = null

) : Serializable
