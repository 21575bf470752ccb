/*
 * Holds an order entry's product id, optional image and optional remaining count, with its own
 * toString, its own hashCode and Parcel support. The parcel order (product_id, image, count)
 * differs from the constructor's parameter order. The CREATOR therefore reads into locals first
 * and then passes them as cnt_left, product_id, product_image.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class ShopItemOrderData(
    val cnt_left: Int?,
    val product_id: Int,
    val product_image: String?
): Parcelable {

    // printed and hashed in product_id, product_image, cnt_left order
    override fun toString(): String =
        "ShopItemOrderData(product_id=$product_id, product_image=$product_image, cnt_left=$cnt_left)"

    /**
     * Starts from product_id and folds in the image and then the count, multiplying by 31 each
     * step; a null field adds 0. All three properties are used, which matches the data class
     * equals, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = product_id.hashCode()
        result = result * 31 + (product_image?.hashCode() ?: 0)
        result = result * 31 + (cnt_left?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(product_id)
        parcel.writeString(product_image)
        // The flag keeps null and 0 apart. A null count writes 0, while a count of 0 writes 1 and
        // then 0.
        if (cnt_left == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cnt_left)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShopItemOrderData> {
            override fun createFromParcel(parcel: Parcel): ShopItemOrderData {
                val productId = parcel.readInt()
                val productImage = parcel.readString()
                // The flag is read first, and the count is read only when the flag is non-zero,
                // which mirrors writeToParcel.
                val cntLeft = if (parcel.readInt() == 0) null else parcel.readInt()
                return ShopItemOrderData(cntLeft, productId, productImage)
            }
            override fun newArray(size: Int) = arrayOfNulls<ShopItemOrderData>(size)
        }
    }
}
