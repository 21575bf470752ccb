/*
 * Holds presentation text, an image and a link, all nullable, and parcels them as three strings in
 * that order.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class VotePresentation(
    val text: String?,
    val image: String?,
    val link: String?
): Parcelable {
    /**
     * The read order must match the write order below. Otherwise values land in the wrong fields
     * without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(image)
        parcel.writeString(link)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<VotePresentation> {
            override fun createFromParcel(parcel: Parcel) = VotePresentation(parcel)
            override fun newArray(size: Int): Array<VotePresentation?> = arrayOfNulls(size)
        }
    }
}
