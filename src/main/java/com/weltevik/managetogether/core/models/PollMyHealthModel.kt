/*
 * Tells whether a health poll is shown and holds its link, read from the JSON keys poll_visible
 * and poll_link; two instances compare by both values.
 */
package com.weltevik.managetogether.core.models

import com.google.gson.annotations.SerializedName

class PollMyHealthModel {
  @SerializedName("poll_visible")
  var pollVisible: Boolean = false
    private set

  @SerializedName("poll_link")
  var pollLink: String? = null
    private set

  override fun equals(other: Any?): Boolean {
    when {
      this === other -> return true
      other !is PollMyHealthModel -> return false
      this.pollVisible != other.pollVisible -> return false
      this.pollLink != other.pollLink -> return false
    }
    return true
  }

  override fun hashCode(): Int {
    // A Boolean hashes to 1231 for true and 1237 for false, so a visible poll with no link gives
    // 1231 × 31 = 38161.
    var result = pollVisible.hashCode()
    result = 31 * result + (pollLink?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "PollMyHealthModel(pollVisible=$pollVisible, pollLink=$pollLink)"

}
