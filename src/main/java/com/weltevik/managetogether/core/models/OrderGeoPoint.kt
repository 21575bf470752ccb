/*
 * Carries a nullable geometry type and coordinate list between Android components as a Parcelable;
 * the Parcel constructor reads the fields back in exactly the order writeToParcel writes them.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class OrderGeoPoint(
    val type: String?,
    val coordinates: List<Double>?
) :
    Parcelable {
    // Список координат пишется флагом наличия, размером и значениями
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcel.readDouble() }
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(type)
        // A null list is written as flag 0 alone; otherwise flag 1, then the size, then each
        // double, so [55.7, 37.6] becomes 1, 2, 55.7, 37.6.
        if (coordinates == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(coordinates.size)
            coordinates.forEach { writeDouble(it) }
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OrderGeoPoint> {
        override fun createFromParcel(parcel: Parcel): OrderGeoPoint {
            return OrderGeoPoint(parcel)
        }

        override fun newArray(size: Int): Array<OrderGeoPoint?> {
            return arrayOfNulls(size)
        }
    }
}
