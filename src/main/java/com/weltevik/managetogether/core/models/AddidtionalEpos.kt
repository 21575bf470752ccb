/*
 * Passes a category, an address and a text between Android components through a Parcel. The
 * CREATOR rebuilds it by reading the three strings back in the order writeToParcel writes them.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class AddidtionalEpos(
    val category: String,
    val address: String,
    val text: String
): Parcelable {
    /**
     * The reads follow the write order, and a null string in the parcel makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(address)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddidtionalEpos> {
        override fun createFromParcel(parcel: Parcel): AddidtionalEpos {
            return AddidtionalEpos(parcel)
        }

        override fun newArray(size: Int): Array<AddidtionalEpos?> {
            return arrayOfNulls(size)
        }
    }
}
