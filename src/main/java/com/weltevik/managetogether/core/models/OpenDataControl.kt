/*
 * Describes one control by id, name and type string, together with its list of ControlValue items.
 */
package com.weltevik.managetogether.core.models

import java.io.Serializable

data class OpenDataControl(
    val ctrl_id: Int,
    val ctrl_name: String,
    val ctrl_type: String,
    val ctrl_values: List<ControlValue>
):Serializable{
}
