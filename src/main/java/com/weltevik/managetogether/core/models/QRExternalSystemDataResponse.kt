/*
 * Parcels an optional list of TransportTrip as a 0/1 presence flag, then the count, then each trip
 * in order. The reader mirrors this sequence, so a null list and an empty list stay distinct after
 * the round trip.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class QRExternalSystemDataResponse(
    val trip: List<TransportTrip>?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then size and items
        if (trip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(trip.size)
            trip.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QRExternalSystemDataResponse> {
        override fun createFromParcel(p: Parcel): QRExternalSystemDataResponse {
            var trip : MutableList<TransportTrip>? = null
            if (p.readInt()==0) {
                trip = null
            } else {
                val size = p.readInt()
                // Capacity is preset from the count. For example, flag 1 with size 2 reads two
                // trips, while flag 1 with size 0 gives an empty list rather than null.
                trip = ArrayList(size)
                for (i in (0 until size)) {
                    trip.add(TransportTrip.CREATOR.createFromParcel(p))
                }
            }
            return QRExternalSystemDataResponse(
                trip
            )
        }

        override fun newArray(size: Int): Array<QRExternalSystemDataResponse?> =
            arrayOfNulls(size)
    }
}
