/*
 * Carries the CSS-like style of a news block. The b annotation maps hyphenated JSON keys such as
 * background-color onto the Kotlin properties, and the three strings are parcelled in declaration
 * order.
 */
package com.weltevik.managetogether.core.models

import com.google.gson.annotations.SerializedName as b
import android.os.Parcel
import android.os.Parcelable

data class NewsStyleModel(
    @field:b("background-color")
    val backgroundColor: String?,
    @field:b("min-height")
    val minHeight: String?,
    @field:b("background-size")
    val backgroundSize: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * NewsSpecialModel writes these three strings inline and reads them back through CREATOR, so
     * this order is shared with it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundColor)
        parcel.writeString(minHeight)
        parcel.writeString(backgroundSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewsStyleModel> {
        override fun createFromParcel(parcel: Parcel): NewsStyleModel {
            return NewsStyleModel(parcel)
        }

        override fun newArray(size: Int): Array<NewsStyleModel?> {
            return arrayOfNulls(size)
        }
    }
}
