/*
 * Carries a nullable count, a nullable incremented value and a text, and moves them through
 * Android Parcels. writeToParcel and CREATOR must agree on the field order (text, then count, then
 * incremented) and on the null flags.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

class PointArea(
  val count: Int?,
  val incremented: Int?,
  val text: String?
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<PointArea> {
    override fun createFromParcel(parcel: Parcel): PointArea {
      val text = parcel.readString()
      // A 0 flag means null and no value follows. Any other flag is followed by the value, so a
      // count of 5 arrives as 1 then 5.
      val count = if (parcel.readInt() == 0) null else parcel.readInt()
      val incremented = if (parcel.readInt() == 0) null else parcel.readInt()
      // The locals are read in parcel order but passed in constructor order.
      return PointArea(count, incremented, text)
    }

    override fun newArray(size: Int): Array<PointArea?> = arrayOfNulls(size)
  }

  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    when {
      this === other -> return true
      other !is PointArea -> return false
      this.text != other.text -> return false
      this.count != other.count -> return false
      this.incremented != other.incremented -> return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = text?.hashCode() ?: 0
    result = result * 31 + (count?.hashCode() ?: 0)
    result = result * 31 + (incremented?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "PointArea(text=$text, count=$count, incremented=$incremented)"

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(text)
    // also runs after the flag is written, so the value lands right after its 1 flag.
    if (count == null) writeInt(0) else writeInt(1).also { writeInt(count) }
    if (incremented == null) writeInt(0) else writeInt(1).also { writeInt(incremented) }
  }
}
