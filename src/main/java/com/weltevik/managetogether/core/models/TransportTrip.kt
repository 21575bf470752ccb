/*
 * Trip record with a number, ticket, date and integer cost that is passed between components as a
 * Parcel, written and read in declaration order.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class TransportTrip(
    val tripNumber: String,
    val ticketNumber: String,
    val tripDate: String,
    val cost: Int
) : Parcelable {
    /**
     * The writer only ever holds non-null strings, so these assertions hold for Parcels this class
     * wrote; a null string in that position would throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tripNumber)
        parcel.writeString(ticketNumber)
        parcel.writeString(tripDate)
        parcel.writeInt(cost)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransportTrip> {
        override fun createFromParcel(parcel: Parcel): TransportTrip {
            return TransportTrip(parcel)
        }

        override fun newArray(size: Int): Array<TransportTrip?> {
            return arrayOfNulls(size)
        }
    }
}
