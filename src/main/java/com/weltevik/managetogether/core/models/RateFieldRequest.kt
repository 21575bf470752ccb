/*
 * Parcels a single int rating as one int, which is read straight back into a new request. No range
 * is checked on either side, so any int value passes through unchanged.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class RateFieldRequest(
    val rating: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rating)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RateFieldRequest> {
        override fun createFromParcel(parcel: Parcel): RateFieldRequest {
            return RateFieldRequest(parcel.readInt())
        }

        override fun newArray(size: Int): Array<RateFieldRequest?> {
            return arrayOfNulls(size)
        }
    }
}
