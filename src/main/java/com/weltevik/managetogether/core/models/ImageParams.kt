/*
 * Parcelable holder of a full image URL and a thumbnail string, exposing the full one as url. The
 * parcel constructor reads both strings in the order writeToParcel writes them, full and then
 * thumb, so the two methods must change together. A null written for either field comes back as
 * null.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class ImageParams(
    val full: String?,
    private val thumb: String?
) : Parcelable {
     constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /** The full-size image URL, as image lists read it. */
    val url: String? get() = full

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(full)
        parcel.writeString(thumb)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageParams> {
        override fun createFromParcel(parcel: Parcel): ImageParams {
            return ImageParams(parcel)
        }

        override fun newArray(size: Int): Array<ImageParams?> {
            return arrayOfNulls(size)
        }
    }
}
