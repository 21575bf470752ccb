/*
 * An event made of four required strings plus a nested TransportTrip, parcelled as one flat
 * sequence. The trip's fields follow directly after created_at.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class TripEvent(
    val service_id: String,
    val service_name: String,
    val status: String,
    val created_at: String,
    val additional: TransportTrip
) : Parcelable {
    /**
     * The nested trip is read at the same position where writeToParcel placed it, so the field
     * order here must match that method.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        TransportTrip.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(service_id)
        parcel.writeString(service_name)
        parcel.writeString(status)
        parcel.writeString(created_at)
        // The nested trip writes its fields inline, with no flag, so additional can never come
        // back null.
        additional.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TripEvent> {
        override fun createFromParcel(parcel: Parcel): TripEvent {
            return TripEvent(parcel)
        }

        override fun newArray(size: Int): Array<TripEvent?> {
            return arrayOfNulls(size)
        }
    }
}
