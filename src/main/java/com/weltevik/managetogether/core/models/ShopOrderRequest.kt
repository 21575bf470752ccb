/*
 * Gift order request carrying an optional string map of parameters and the gift id. It is parceled
 * as a presence flag, an entry count, the key/value pairs and finally the id.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class ShopOrderRequest(val params: HashMap<String, String>?, val gift_id: Int): Parcelable {
    companion object CREATOR : Parcelable.Creator<ShopOrderRequest> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ShopOrderRequest {
            val params = if (parcel.readInt() == 0) null else hashMapOf<String?, String?>().apply {
                // The range bound is read once, so the loop runs exactly the written entry count.
                // Each put reads the key, then the value.
                for (i in 0 until parcel.readInt()) {
                    put(parcel.readString(), parcel.readString())
                }
            }
            // The cast is unchecked. gift_id is read only after every entry, matching its place
            // last in writeToParcel.
            return ShopOrderRequest(params as HashMap<String, String>?, parcel.readInt())
        }

        override fun newArray(size: Int): Array<ShopOrderRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (params == null) writeInt(0) else {
            writeInt(1)
            writeInt(params.size)
            for (entry in params.entries) {
                writeString(entry.key)
                writeString(entry.value)
            }
        }
        writeInt(gift_id)
    }
}
