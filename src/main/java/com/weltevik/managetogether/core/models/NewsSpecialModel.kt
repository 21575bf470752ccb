/*
 * Holds a special news block: text, link, image addresses and an optional style. It moves through
 * an Android Parcel, and the nested NewsStyleModel is written inline inside this parcel rather
 * than as a separate parcelable.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class NewsSpecialModel(
    val text: String?,
    val link: String?,
    val image: String?,
    val mobile_image: String?,
    val style: NewsStyleModel?,
    val alt: String?
) : Parcelable {
    /**
     * Field reads mirror writeToParcel. The int before style is a presence flag, and only a
     * nonzero flag makes NewsStyleModel read its three strings here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {if (it == 0) null else NewsStyleModel.createFromParcel(parcel)},
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(link)
        parcel.writeString(image)
        parcel.writeString(mobile_image)

        // alt is written after the style's fields, so dropping or reordering the flag would shift
        // every later read.
        if (style == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            style.writeToParcel(parcel, flags)
        }
        parcel.writeString(alt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewsSpecialModel> {
        override fun createFromParcel(parcel: Parcel): NewsSpecialModel {
            return NewsSpecialModel(parcel)
        }

        override fun newArray(size: Int): Array<NewsSpecialModel?> {
            return arrayOfNulls(size)
        }
    }
}
