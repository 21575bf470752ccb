/*
 * Holds one map entry that Gson reads from JSON. Annotated fields take their snake_case keys, and
 * the rest are matched by their own field names. Besides lat and lon, an entry can carry a geojson
 * object, a polygon list of doubles, cluster colours and an object count. equals, hashCode and
 * toString cover all 17 stored fields.
 */
package com.weltevik.managetogether.core.models

import com.google.gson.annotations.SerializedName
import com.weltevik.managetogether.core.models.parcer.ClusterColor
import java.io.Serializable

/**
 * Java serialization writes every field, so any non-null geojson, clusterColors or Any-typed value
 * must itself be serializable, or writeObject throws NotSerializableException.
 */
class LanvoNiaMap : Serializable {
    private val arr_objects: Any? = null

    /**
     * Typed Any, so Gson keeps the JSON form: the number 7 arrives as 7.0, a Double, while a
     * string stays a String. That form also decides equality with another entry.
     */
    @SerializedName("cat_id")
    val catId: Any? = null

    private val cat_name: String? = null

    @SerializedName("cluster_colors")
    val clusterColors: List<ClusterColor>? = null

    private val cluster_id: String? = null

    private val cluster_objects: Any? = null

    val color: String? = null

    @SerializedName("coords_type")
    val coordsType: String? = null
    val geojson: Geojson? = null
    private val has_themes: Int? = null
    val id: Int? = null
    val lat: Double? = null
    val lon: Double? = null
    private val name: String? = null

    /**
     * Non-null with a 0 initialiser, so Gson leaves it at 0 when objects_cnt is absent.
     */
    @SerializedName("objects_cnt")
    val objectsCnt: Int = 0
    val polygon: List<Double>? = null
    private val system_id: Int? = null

    /**
     * Labels each field with its JSON key, so catId prints as cat_id.
     */
    override fun toString(): String {
        return "LanvoNiaMap(arr_objects=$arr_objects, cat_id=$catId, cat_name=$cat_name, cluster_colors=$clusterColors, cluster_id=$cluster_id, cluster_objects=$cluster_objects, color=$color, coords_type=$coordsType, geojson=$geojson, has_themes=$has_themes, id=$id, lat=$lat, lon=$lon, name=$name, objects_cnt=$objectsCnt, polygon=$polygon, system_id=$system_id)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LanvoNiaMap) return false

        if (arr_objects != other.arr_objects) return false
        if (catId != other.catId) return false
        if (cat_name != other.cat_name) return false
        if (clusterColors != other.clusterColors) return false
        if (cluster_id != other.cluster_id) return false
        if (cluster_objects != other.cluster_objects) return false
        if (color != other.color) return false
        if (coordsType != other.coordsType) return false
        if (geojson != other.geojson) return false
        if (has_themes != other.has_themes) return false
        if (id != other.id) return false
        if (lat != other.lat) return false
        if (lon != other.lon) return false
        if (name != other.name) return false
        if (objectsCnt != other.objectsCnt) return false
        if (polygon != other.polygon) return false
        if (system_id != other.system_id) return false

        return true
    }

    override fun hashCode(): Int {
        var result = arr_objects?.hashCode() ?: 0
        result = 31 * result + (catId?.hashCode() ?: 0)
        result = 31 * result + (cat_name?.hashCode() ?: 0)
        result = 31 * result + (clusterColors?.hashCode() ?: 0)
        result = 31 * result + (cluster_id?.hashCode() ?: 0)
        result = 31 * result + (cluster_objects?.hashCode() ?: 0)
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + (coordsType?.hashCode() ?: 0)
        result = 31 * result + (geojson?.hashCode() ?: 0)
        result = 31 * result + (has_themes?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (lat?.hashCode() ?: 0)
        result = 31 * result + (lon?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        // objectsCnt is a non-null Int, so its value is added directly without a null check.
        result = 31 * result + objectsCnt
        result = 31 * result + (polygon?.hashCode() ?: 0)
        result = 31 * result + (system_id?.hashCode() ?: 0)
        return result
    }

}
