/*
 * Buy request for a product, holding id, address, count and a virtual flag. Each of these is
 * nullable and parceled behind a presence flag. The setters fill in count, virtual and
 * double-price state before the request is sent.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class ShopOrderBuyRequest(var product_id: Int?,
                               var address_id: Int?,
                               var product_count: Int?,
                               private var is_virtual: Boolean?) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ShopOrderBuyRequest> {
        /**
         * Arguments are evaluated left to right, so each flag read is followed by its value. For
         * is_virtual, 1,1 gives true, 1,0 gives false and 0 gives null.
         */
        override fun createFromParcel(parcel: Parcel) = ShopOrderBuyRequest(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0)

        override fun newArray(size: Int): Array<ShopOrderBuyRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    // Each nullable value is preceded by a presence flag: 0 = null, 1 = value follows
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        product_id?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        address_id?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        product_count?.let { writeInt(1); writeInt(it) } ?: writeInt(0)

        is_virtual?.let {
            writeInt(1)
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
    }

    /** Whether the gift is bought at double price (the item's flag, copied before the order is sent). */
    var double_price: Boolean? = null

    fun setCount(count: Int) {
        product_count = count
    }

    /**
     * double_price is declared outside the constructor, so equals, copy and the parcel all leave
     * it out. A request rebuilt from a parcel has it null.
     */
    fun enableDoublePrice() {
        double_price = true
    }

    /**
     * is_virtual is private, so this is the only way to change it after construction, and it can
     * only set true.
     */
    fun setVirtual() {
        this.is_virtual = true
    }


}
