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

) : Serializable {

    /**
     * The problem address screen's names: id is the unique id, coords the polygon, catId the
     * object id, themeId the category id, color the status color, objectTypes the cluster colors
     * and category the screen.
     */
    constructor(
        id: String,
        coordsType: String,
        coords: String?,
        catId: Int?,
        themeId: Int,
        lng: String,
        lat: String,
        objectsCnt: Int?,
        color: String?,
        objectTypes: List<ClusterColor>? = null,
        category: MapObjectScreen,
        clusterObjects: List<ClusterObject>? = null
    ) : this(id, coordsType, coords, catId, themeId, lng, lat, objectsCnt, color, objectTypes, true, category, clusterObjects)

    /** The messages map's names: view the polygon, placeId the object id, categoryId the category, count the messages. */
    constructor(
        uniqueId: String,
        coordsType: String,
        view: String?,
        placeId: Int,
        categoryId: Int,
        lon: String,
        lat: String,
        count: Int,
        color: String?,
        objScreen: MapObjectScreen,
    ) : this(uniqueId, coordsType, view, placeId, categoryId, lon, lat, count, color, null, true, objScreen, null)
}
