/*
 * Holds a nullable card string and a nullable list of TransportTypeTravelCard entries so they can
 * be passed between Android components as a Parcel. writeToParcel and the Parcel constructor must
 * stay in step: the card first, then a list flag, then the size and each item, written by the
 * item's own writer and read back by its creator.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class TransportTravelCard(
    val card: String?,
    val services: ArrayList<TransportTypeTravelCard>?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        // A leading flag tells whether the list is present, then its size and items follow
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<TransportTypeTravelCard>(size).apply {
                repeat(size) { add(TransportTypeTravelCard.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(card)
        // A null list writes only the 0 flag and no size, so it is read back as null; an empty
        // list writes 1 and then 0 and is read back as an empty list.
        if (services == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(services.size)
        for (service in services) {
            service.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransportTravelCard> {
        override fun createFromParcel(parcel: Parcel): TransportTravelCard {
            return TransportTravelCard(parcel)
        }

        override fun newArray(size: Int): Array<TransportTravelCard?> {
            return arrayOfNulls(size)
        }
    }
}
