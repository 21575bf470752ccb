package com.weltevik.managetogether.core.models

import com.weltevik.managetogether.core.models.parcer.ClusterColor
import java.io.Serializable

/**
 * Serializable, so every nested type, such as ClusterColor, ClusterObject and MapObjectScreen,
 * must also be Serializable or serializing fails.
 */
data class YandexMapObject(
    val unique_id: String,
    val coords_type: String,
    val obj_polygon: String?,
    val obj_id: Int?,
    val cat_id: Int,
    val obj_lng: String, // Longitude
    val obj_lat: String, // Latitude
    val objects_cnt: Int?,
    val statusColor: String?,
    val clusterColors: List<ClusterColor>? = null,
    val drawIcon: Boolean = true,
    val screen: MapObjectScreen,
    val cluster_objects: List<ClusterObject>? = null

) : Serializable
