/*
 * Holds a status id and status text and moves them through a Parcel, writing the int before the
 * string.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class RateResponse(
    private val status_id: Int,
    val status: String,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status_id)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RateResponse> {
        override fun createFromParcel(parcel: Parcel): RateResponse {
            return RateResponse(parcel)
        }

        override fun newArray(size: Int): Array<RateResponse?> {
            return arrayOfNulls(size)
        }
    }
}
