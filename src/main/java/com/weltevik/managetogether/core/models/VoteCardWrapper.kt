/*
 * Pairs a VoteCardType with an optional VoteCard. It parcels the type's enum name first, then a
 * 0/1 flag, then the card's fields when the flag is 1.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class VoteCardWrapper(val type: VoteCardType, val data: VoteCard?) : Parcelable {
    /**
     * The stored name must match an existing VoteCardType constant, or valueOf throws.
     */
    constructor(parcel: Parcel) : this(
        VoteCardType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else VoteCard.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        // Writing 0 with no card after it is the form MelmeTraModel also uses for its nullable
        // vote.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VoteCardWrapper> {
            override fun createFromParcel(parcel: Parcel) = VoteCardWrapper(parcel)
            override fun newArray(size: Int): Array<VoteCardWrapper?> = arrayOfNulls(size)
        }
    }
}
