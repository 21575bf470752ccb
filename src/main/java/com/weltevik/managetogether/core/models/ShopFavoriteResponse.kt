/*
 * Carries the reply to a shop favorite request: a numeric status, its text and an in_favorite int.
 * These are copied through an Android Parcel in the order status_id, status, in_favorite.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class ShopFavoriteResponse(
    val status_id: Int,
    val status: String,
    val in_favorite: Int
): Parcelable {

    /**
     * True only when status_id is 1. Any other code, such as 0 or 2, counts as not successful.
     */
    val isSuccessStatus get() = status_id == 1

    /**
     * Reads the fields back in the order writeToParcel wrote them. The !! throws if status comes
     * back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status_id)
        parcel.writeString(status)
        parcel.writeInt(in_favorite)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShopFavoriteResponse> {
            override fun createFromParcel(parcel: Parcel) = ShopFavoriteResponse(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ShopFavoriteResponse>(size)
        }
    }
}
