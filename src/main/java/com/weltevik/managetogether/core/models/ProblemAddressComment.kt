/*
 * Holds one comment marker for an address: its number, its longitude and latitude as strings, and
 * a status colour, each read from the JSON key on its field. Equality and hashing cover all four
 * values.
 */
package com.weltevik.managetogether.core.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ProblemAddressComment : Serializable
{
  // The private setters leave these fields to Gson, which writes them by reflection; if a key is
  // missing, its field keeps null.
  @SerializedName("comment_number")
  var commentNumber: Int? = null
    private set
  @SerializedName("comment_lng")
  var commentLng: String? = null
    private set
  @SerializedName("comment_lat")
  var commentLat: String? = null
    private set
  @SerializedName("status_color")
  var statusColor: String? = null
    private set

  override fun equals(other: Any?): Boolean {
    when {
      this === other -> return true
      other !is ProblemAddressComment -> return false
      this.commentNumber != other.commentNumber -> return false
      this.commentLng != other.commentLng -> return false
      this.commentLat != other.commentLat -> return false
      this.statusColor != other.statusColor -> return false
    }
    return true
  }

  override fun hashCode(): Int {
    // commentNumber is nullable, and Kotlin's hashCode on a nullable receiver returns 0 for null,
    // so a comment with every field null hashes to 0.
    var result = commentNumber.hashCode()
    result = 31 * result + (commentLng?.hashCode() ?: 0)
    result = 31 * result + (commentLat?.hashCode() ?: 0)
    result = 31 * result + (statusColor?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "ProblemAddressComment(commentNumber=$commentNumber, commentLng=$commentLng, commentLat=$commentLat, statusColor=$statusColor)"

}
