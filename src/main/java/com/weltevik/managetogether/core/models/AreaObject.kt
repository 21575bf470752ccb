/*
 * Holds one map area: its level, type and name, a lat/lng pair kept as strings, an object count
 * and a polygon as three levels of nested Double lists.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class AreaObject(
        val lvl: String,
        val area_id: Int,
        val area_type: String,
        val area_name: String,
        val lat: String,
        val lng: String,
        val sum_b: String,
        val cnt_objs: Int,
        val polygon: List<List<List<Double>>>
) : Serializable
