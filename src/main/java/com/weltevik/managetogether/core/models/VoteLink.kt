/*
 * Holds a link's text, address and type, all nullable strings, and parcels them as three strings
 * in that fixed order.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class VoteLink(
    val text: String?,
    val link: String?,
    val type: String?
): Parcelable {
    /**
     * writeString and readString carry null through, so missing values come back as null rather
     * than failing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(link)
        parcel.writeString(type)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<VoteLink> {
            override fun createFromParcel(parcel: Parcel) = VoteLink(parcel)
            override fun newArray(size: Int): Array<VoteLink?> = arrayOfNulls(size)
        }
    }
}
