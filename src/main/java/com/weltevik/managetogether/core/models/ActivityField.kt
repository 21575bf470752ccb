/*
 * Parcelable id and label pair, parcelled by hand: the int first, then the string.
 * createFromParcel reads them in that same order.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class ActivityField(
    val sphere_activity_id: Int,
    val sphere_activity: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sphere_activity_id)
        parcel.writeString(sphere_activity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivityField> {
        override fun createFromParcel(parcel: Parcel): ActivityField {
            // readString() is nullable, so !! throws if a null string was written in that slot.
            return ActivityField(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ActivityField?> {
            return arrayOfNulls(size)
        }
    }
}
