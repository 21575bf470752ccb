/*
 * Label id and name carried as a Parcelable and Serializable value. The parcel holds the int id
 * followed by the name string, and both are read back in that order.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ShopLabelType(val label_id:Int,val label_name:String): Parcelable, Serializable {
    companion object CREATOR : Parcelable.Creator<ShopLabelType> {
        /**
         * The `!!` makes reading fail if the parcel's name slot is null.
         */
        override fun createFromParcel(parcel: Parcel) = ShopLabelType(parcel.readInt(), parcel.readString()!!)

        override fun newArray(size: Int): Array<ShopLabelType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(label_id)
        writeString(label_name)

    }

}
