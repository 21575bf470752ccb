/*
 * Result of a like request: a numeric status, status text and like flag, parceled in that order.
 * The properties turn the two ints into booleans.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class ShopLikeResponse(val status_id: Int, val status: String, val has_like: Int) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ShopLikeResponse> {
        override fun createFromParcel(parcel: Parcel) = ShopLikeResponse(parcel.readInt(), parcel.readString()!!, parcel.readInt())

        override fun newArray(size: Int): Array<ShopLikeResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(status_id)
        writeString(status)
        writeInt(has_like)

    }

    /**
     * Only status_id 1 counts as success, so 0, 2 or any other value gives false. isLiked applies
     * the same rule to has_like.
     */
    val isStatusOk: Boolean
        get() = status_id == 1

    val isLiked: Boolean
        get() = has_like == 1


}
