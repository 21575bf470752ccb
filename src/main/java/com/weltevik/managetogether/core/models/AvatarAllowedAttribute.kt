/*
 * Parcels an id with an optional list of allowed ids. writeToParcel writes the id first and the
 * list second, and createFromParcel reads them back in that same order.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class AvatarAllowedAttribute(
        val id: String,
        val allowedIds: List<String>?
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, index: Int) {
        parcel.writeString(id)
        parcel.writeStringList(allowedIds)
    }

    class Creator: Parcelable.Creator<AvatarAllowedAttribute> {
        override fun createFromParcel(parcel: Parcel): AvatarAllowedAttribute {
            // A null allowedIds is written as a null list, and createStringArrayList returns null
            // for it, so the field stays null after the round trip.
            return AvatarAllowedAttribute(parcel.readString()!!, parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<AvatarAllowedAttribute?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvatarAllowedAttribute> = Creator()
    }
}
