/*
 * Parcelable pair of an optional URL and an optional title.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class LinkMyHealth(
    val url: String?,
    val title: String?
) : Parcelable {
    /**
     * Reads url and then title, matching the write order in writeToParcel; a null written for
     * either field comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * CREATOR lets the Android framework rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<LinkMyHealth> {
        override fun createFromParcel(parcel: Parcel): LinkMyHealth {
            return LinkMyHealth(parcel)
        }

        override fun newArray(size: Int): Array<LinkMyHealth?> {
            return arrayOfNulls(size)
        }
    }
}
