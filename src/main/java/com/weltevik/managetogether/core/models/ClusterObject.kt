/*
 * Describes one map entry that may nest further ClusterObject values in cluster_objects, with
 * coordinates kept as strings.
 */
package com.weltevik.managetogether.core.models

import com.weltevik.managetogether.core.models.parcer.ClusterColor
import java.io.Serializable

/**
 * Java serialization of an instance also walks cluster_objects and cluster_colors, so their
 * element types must be serializable too.
 */
data class ClusterObject(
    private val cluster_id: String?,
    val objects_cnt: Int?,
    val obj_lng: String?,
    val obj_lat: String?,
    val obj_id: Int,
    val obj_name: String,
    val name: String,
    val obj_polygon: String?,
    val coords_type: String,
    val cat_id: Int,
    val cat_name: String?,
    private val system_id: Int?,
    private val obj_color: String?,
    val color: String?,
    private val obj_has_theme: Boolean?,
    val has_themes: Int?,
    private val arr_objects: List<Int>?,
    val cluster_objects: List<ClusterObject>?,
    private val extra_box: Int? = null,
    val cluster_colors: List<ClusterColor>?
) : Serializable
