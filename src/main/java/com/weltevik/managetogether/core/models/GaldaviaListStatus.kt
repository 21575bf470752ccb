/*
 * Serializable status entry: a name and a color, plus an id and a count that may be null.
 */
package com.weltevik.managetogether.core.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson maps the snake_case JSON keys through the annotations and sets fields reflectively, so a
 * missing name or color can still arrive as null.
 */
data class GaldaviaListStatus(
    @SerializedName("status_id") val statusId: Int?,
    @SerializedName("status_name") val statusName: String,
    @SerializedName("status_color") val statusColor: String,
    @SerializedName("cnt_statuses") val cntStatuses: Int?
) : Serializable
