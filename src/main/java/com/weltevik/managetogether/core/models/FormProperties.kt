/*
 * Per-field form settings covering text length, date limits and map-object options; mapObjects
 * exposes map_objects under a camelCase name.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class FormProperties(
    var group_name: String,
    var description: String,
    var label: String?,
    var max_length: Int?,
    var map_objects: FormMapObject?,
    var date_ago: Int?,
    var date_ahead: Int?,
    var past: Boolean?,
    var future: Boolean?,
    var date_range: List<String>?,
    var required_date_photo: Int
) : Serializable {
    val mapObjects: FormMapObject? get() = map_objects
}
