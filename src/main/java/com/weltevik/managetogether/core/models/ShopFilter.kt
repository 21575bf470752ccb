/*
 * Holds the shop's filter choices: label types, category filters and a price range, each of them
 * optional. writeToParcel puts an int flag before each field, 0 for null and 1 for present. A
 * present list then gets its size and each item, written by that item's own writeToParcel. The
 * Parcel constructor reads back the same sequence, using each type's creator, so the read and
 * write sides must change together.
 */
package com.weltevik.managetogether.core.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class ShopFilter(
    val labels: List<ShopLabelType>?,
    val categories: List<ShopCategoryFilter>?,
    val rangePrices: ShopRangeFilter?
): Parcelable {

    /**
     * A flag of 0 gives null and reads no size. For example, null labels write only 0, so the next
     * readInt is the categories flag.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<ShopLabelType>(size)
            // The size read here sets both the list capacity and how many items are pulled from
            // the parcel.
            repeat(size) { list.add(ShopLabelType.CREATOR.createFromParcel(parcel)) }
            list
        },
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<ShopCategoryFilter>(size)
            repeat(size) { list.add(ShopCategoryFilter.CREATOR.createFromParcel(parcel)) }
            list
        },
        if (parcel.readInt() == 0) null else parcelableCreator<ShopRangeFilter>().createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // each list: presence flag, then size, then the items
        if (labels == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(labels.size)
            // An empty list writes flag 1 and size 0, and it reads back as an empty list, not as
            // null.
            for (label in labels) label.writeToParcel(parcel, flags)
        }
        if (categories == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categories.size)
            for (category in categories) category.writeToParcel(parcel, flags)
        }
        if (rangePrices == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rangePrices.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShopFilter> {
            override fun createFromParcel(parcel: Parcel) = ShopFilter(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ShopFilter>(size)
        }
    }
}
