/*
 * Wraps a single news id so it can be passed through an Android Parcel.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class NewsUpdateModel(
    val id: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt()
    )

    /**
     * Writes only the id, and the Parcel constructor reads exactly one int. Any added field must
     * go into both, in the same place.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewsUpdateModel> {
        override fun createFromParcel(parcel: Parcel): NewsUpdateModel {
            return NewsUpdateModel(parcel)
        }

        override fun newArray(size: Int): Array<NewsUpdateModel?> {
            return arrayOfNulls(size)
        }
    }
}
