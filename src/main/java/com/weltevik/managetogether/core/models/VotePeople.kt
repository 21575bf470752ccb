/*
 * Holds a person's name, image, position and description, all nullable, and parcels them as four
 * strings in declaration order.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class VotePeople(
    val name: String?,
    val image: String?,
    val position: String?,
    val description: String?
): Parcelable {
    /**
     * Each readString matches one writeString in writeToParcel, so adding a field means changing
     * both at the same position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeString(position)
        parcel.writeString(description)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<VotePeople> {
            override fun createFromParcel(parcel: Parcel) = VotePeople(parcel)
            override fun newArray(size: Int): Array<VotePeople?> = arrayOfNulls(size)
        }
    }
}
