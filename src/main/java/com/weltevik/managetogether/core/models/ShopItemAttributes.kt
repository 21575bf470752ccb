/*
 * Groups two non-null lists of ShopItemAttribute, attrs and default_value. Each list is parcelled
 * as its size followed by its items, with attrs first. No presence flag is written, so neither
 * list can be null, and an empty list is written as size 0 alone.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class ShopItemAttributes(
    val attrs: List<ShopItemAttribute>,
    val default_value: List<ShopItemAttribute>
): Parcelable {
    /**
     * Both lists are read in write order, and each size sets how many entries the CREATOR reads.
     * For example, sizes 2 then 0 give two attrs and an empty default_value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            val list = ArrayList<ShopItemAttribute>(size)
            repeat(size) { list.add(ShopItemAttribute.CREATOR.createFromParcel(parcel)) }
            list
        },
        parcel.readInt().let { size ->
            val list = ArrayList<ShopItemAttribute>(size)
            repeat(size) { list.add(ShopItemAttribute.CREATOR.createFromParcel(parcel)) }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // each list: size, then the items
        parcel.writeInt(attrs.size)
        for (attr in attrs) attr.writeToParcel(parcel, flags)
        // default_value must come after every attrs item, because the reader finds the boundary
        // between the lists only by the first size.
        parcel.writeInt(default_value.size)
        for (attr in default_value) attr.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShopItemAttributes> {
            override fun createFromParcel(parcel: Parcel) = ShopItemAttributes(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ShopItemAttributes>(size)
        }
    }

}
