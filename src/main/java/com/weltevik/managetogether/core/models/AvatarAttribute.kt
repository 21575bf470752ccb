/*
 * Parcels an id and a name, which writeToParcel writes in that order and Creator reads back in the
 * same order.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class AvatarAttribute(
        val id: String,
        val name: String
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    class Creator: Parcelable.Creator<AvatarAttribute> {
        override fun createFromParcel(parcel: Parcel): AvatarAttribute {
            // Both reads are forced non-null, matching the two non-null fields that writeToParcel
            // writes; reordering the reads or writes on either side would swap id and name.
            return AvatarAttribute(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AvatarAttribute?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvatarAttribute> = Creator()
    }
}
