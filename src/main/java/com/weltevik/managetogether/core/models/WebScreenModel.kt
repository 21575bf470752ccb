/*
 * Carries a web screen's url, title and menuAsRoot flag through a Parcel, written and read in the
 * same order. The Boolean travels as an Int, 1 for true and 0 for false.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class WebScreenModel(
    val url: String,
    val title: String,
    val menuAsRoot: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeInt(if (menuAsRoot) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebScreenModel> = object : Parcelable.Creator<WebScreenModel> {
            override fun createFromParcel(parcel: Parcel): WebScreenModel {
                return WebScreenModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<WebScreenModel?> = arrayOfNulls(size)
        }
    }
}
