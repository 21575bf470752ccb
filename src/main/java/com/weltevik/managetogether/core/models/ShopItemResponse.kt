/*
 * Holds a shop listing reply with gifts, filters, sort orders and profile state, each of them
 * optional, and moves it through an Android Parcel. Every field is preceded by a 0/1 presence
 * flag. A list then adds its size and its items, and an object adds its own parcel data. The
 * Parcel constructor reads flags and contents in exactly the order writeToParcel writes them, so
 * neither side can change alone.
 */
package com.weltevik.managetogether.core.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class ShopItemResponse(
    val gifts: List<ShopItem>?,
    val filters: ShopFilter?,
    val orders: List<ShopSortType>?,
    val stateData: ProfileStateData?
): Parcelable {
    /**
     * Gives empty gift and order lists rather than null. When parcelled they write flag 1 and size
     * 0, and they come back as empty lists.
     */
    constructor() : this(
        listOf<ShopItem>(),
        null,
        listOf<ShopSortType>(),
        null
    )

    /**
     * Gifts and sort types are built by parcelableCreator, while filters and state use their
     * CREATOR fields. Either way, each must read exactly what its writeToParcel wrote.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<ShopItem>(size)
            // Each pass reads one whole ShopItem, so a wrong size or item layout would shift every
            // field that follows.
            repeat(size) { list.add(parcelableCreator<ShopItem>().createFromParcel(parcel)) }
            list
        },
        parcel.readInt().let { if (it == 0) null else ShopFilter.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<ShopSortType>(size)
            repeat(size) { list.add(parcelableCreator<ShopSortType>().createFromParcel(parcel)) }
            list
        },
        parcel.readInt().let { if (it == 0) null else ProfileStateData.CREATOR.createFromParcel(parcel) },
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // each list: presence flag, then size, then the items
        if (gifts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(gifts.size)
            for (gift in gifts) gift.writeToParcel(parcel, flags)
        }
        if (filters == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // ShopFilter writes its own flags and lists here, and its Parcel constructor consumes
            // them before the orders flag is read.
            filters.writeToParcel(parcel, flags)
        }
        if (orders == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orders.size)
            // Orders follow the same flag, size and items layout as gifts, so a null list and an
            // empty list stay distinct.
            for (order in orders) order.writeToParcel(parcel, flags)
        }
        if (stateData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            stateData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShopItemResponse> {
            override fun createFromParcel(parcel: Parcel) = ShopItemResponse(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ShopItemResponse>(size)
        }
    }

}
