/*
 * Describes one shop pickup point: an id, an optional name, address and description, and an
 * optional OrderGeoPoint. A Parcel carries it with an int presence flag in front of the geo point.
 * Hand-written equals and hashCode cover all five fields, so two addresses sharing an id but
 * differing in any text are unequal.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

class ShopAddress(
    val point_id: Int,
    val point_name: String?,
    val point_address: String?,
    val point_descr: String?,
    val geo_point: OrderGeoPoint?,
): Parcelable {
    /**
     * Reads in the order writeToParcel writes; a flag of 0 yields a null geo point, and any other
     * value makes OrderGeoPoint parse its data from the following bytes.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else OrderGeoPoint.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(point_id)
        parcel.writeString(point_name)
        parcel.writeString(point_address)
        parcel.writeString(point_descr)
        // A present point writes 1 and then its own fields, while a null point writes only 0, so
        // an address without coordinates ends as id, three strings, 0.
        geo_point?.let {
            parcel.writeInt(1)
            geo_point.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    /** The pickup point's name and id as the address spinner matches them. */
    val locationName: String? get() = point_name
    val locationId: Int get() = point_id

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShopAddress> {
        override fun createFromParcel(parcel: Parcel): ShopAddress {
            return ShopAddress(parcel)
        }

        override fun newArray(size: Int): Array<ShopAddress?> {
            return arrayOfNulls(size)
        }
    }

    fun getGeoPoint(): OrderGeoPoint? {
        return geo_point
    }

    fun getPointAddress(): String? {
        return point_address
    }

    fun getPointDescr(): String? {
        return point_descr
    }

    fun getPointId(): Int {
        return point_id
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShopAddress) return false

        if (point_id != other.point_id) return false
        if (point_name != other.point_name) return false
        if (point_address != other.point_address) return false
        if (point_descr != other.point_descr) return false
        if (geo_point != other.geo_point) return false

        return true
    }

    fun getPointName(): String? {
        return point_name
    }

    /**
     * Null fields contribute 0, matching equals, where two nulls compare equal.
     */
    override fun hashCode(): Int {
        var result = point_id.hashCode()
        result = 31 * result + (point_name?.hashCode() ?: 0)
        result = 31 * result + (point_address?.hashCode() ?: 0)
        result = 31 * result + (point_descr?.hashCode() ?: 0)
        result = 31 * result + (geo_point?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ShopAddress(point_id=$point_id, point_name=$point_name, point_address=$point_address, point_descr=$point_descr, geo_point=$geo_point)"
    }


}
