/*
 * Holds the server's reply to a purchase: a numeric status id and its text. A Parcel carries it as
 * the id then the text.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class ShopBuyResponse(
    val status_id: Int,
    private val status: String
): Parcelable {
    /** The server's text for the order: its state, or why it was refused. */
    val statusText: String get() = status

    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(status_id)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShopBuyResponse> {
        override fun createFromParcel(parcel: Parcel): ShopBuyResponse {
            return ShopBuyResponse(parcel)
        }

        override fun newArray(size: Int): Array<ShopBuyResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Only status id 1 counts as success, so any other id, such as 0 or 2, reports failure.
     */
    fun isSuccess(): Boolean {
        return status_id == 1
    }

    fun getStatus(): String {
        return status
    }
}
