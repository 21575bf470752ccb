/*
 * Selectable variant of a travel card service with its own id, cost and isChoose flag. It passes
 * nulls for every inherited field, and its writeToParcel replaces the parent's, so only these
 * three values are parcelled. isChoose is mutable, and because it is part of the data class
 * equality, changing it changes equals and hashCode.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class TransportTypeTravelCard(
    val id: Int?,
    val cost: Long?,
    var isChoose: Boolean,
) : TransportTravelCardServices(
    null,
    null,
    null,
    null
), Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        if (cost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(cost)
        }
        // The Boolean is stored as 1 or 0, and the constructor turns any nonzero value back into
        // true.
        parcel.writeInt(if (isChoose) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransportTypeTravelCard> {
        override fun createFromParcel(parcel: Parcel): TransportTypeTravelCard {
            return TransportTypeTravelCard(parcel)
        }

        override fun newArray(size: Int): Array<TransportTypeTravelCard?> {
            return arrayOfNulls(size)
        }
    }
}
