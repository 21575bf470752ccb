/*
 * Holds a draft's map location; Gson fills objectId from the JSON key object.
 */
package com.weltevik.managetogether.core.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A null or differently cased type yields 0 from getCoordsFlag, since the match is exact.
 */
data class DraftMapAttribute(
    var type: String?,
    var longitude: String?,
    var latitude: String?,
    var address: String?,
    @SerializedName("object")
    var objectId: String?
): Serializable{
    // 1 when the location is given as coordinates, otherwise 0
    fun getCoordsFlag() = if(type == "coords") 1 else 0
}
