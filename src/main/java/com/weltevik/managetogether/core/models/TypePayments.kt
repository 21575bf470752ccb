/*
 * A payment type name paired with a count, parcelled as the string followed by the integer.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class TypePayments(
    val type: String,
    val count: Int,
) : Parcelable {
    /**
     * Only Parcels produced by writeToParcel are expected here, and they always carry a non-null
     * type.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TypePayments> {
        override fun createFromParcel(parcel: Parcel): TypePayments {
            return TypePayments(parcel)
        }

        override fun newArray(size: Int): Array<TypePayments?> {
            return arrayOfNulls(size)
        }
    }
}
