/*
 * Describes one shop item attribute: an id, an optional name, an optional single value and an
 * optional list of values. It is copied through an Android Parcel in the order id, name, value,
 * values.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class ShopItemAttribute(
    val attr_id: Int,
    val attr_name: String?,
    val attr_val: String?,
    val attr_vals: List<String>?
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(attr_id)
        parcel.writeString(attr_name)
        parcel.writeString(attr_val)
        // No flag is needed here. writeStringList encodes a null list itself, and
        // createStringArrayList in the constructor returns null for it.
        parcel.writeStringList(attr_vals)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShopItemAttribute> {
            override fun createFromParcel(parcel: Parcel) = ShopItemAttribute(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ShopItemAttribute>(size)
        }
    }
}
