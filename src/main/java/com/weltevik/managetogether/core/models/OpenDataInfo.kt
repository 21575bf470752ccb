/*
 * Holds an object's name, category and coordinates, with the coordinates kept as strings; every
 * field except cat_id may be null.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class OpenDataInfo(
    val obj_name: String?,
    val cat_id: Int,
    val cat_name: String?,
    val obj_lng: String?,
    val obj_lat: String?,
    val obj_has_theme: Boolean?
):Serializable{
}
