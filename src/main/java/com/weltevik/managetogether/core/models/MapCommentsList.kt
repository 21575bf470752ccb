package com.weltevik.managetogether.core.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Message model for map
 */
data class MapCommentsList (
    var objects: List<MapComment>,
    var active: ActiveCommentObject,
    @SerializedName("place_center")
    var placeCenter: PlaceCenterMap? = null,
): Serializable
