/*
 * Pairs a place id with its name, read from the JSON keys place_id and place_name, and compares
 * two items by both values.
 */
package com.weltevik.managetogether.core.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PlaceFilterItem : Serializable {
  /**
   * Gson writes the backing fields by reflection, so the private setters do not stop JSON from
   * filling them.
   */
  @SerializedName("place_id")
  var placeID: Int = 0
    private set

  @SerializedName("place_name")
  var placeName: String = ""
    private set

  override fun equals(other: Any?): Boolean {
    when {
      this === other -> return true
      other !is PlaceFilterItem -> return false
      this.placeID != other.placeID -> return false
      this.placeName != other.placeName -> return false
    }
    return true
  }

  override fun hashCode(): Int {
    // An Int's hashCode is the value itself, so placeID 2 gives 62 plus the name's hash.
    var result = placeID
    result = 31 * result.hashCode() + placeName.hashCode()
    return result
  }

  override fun toString(): String = "PlaceFilterItem(placeID=$placeID, placeName=$placeName)"
}
