/*
 * Passes an optional image link and image size through a Parcel. The CREATOR reads them back in
 * the order writeToParcel writes them.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class AnswerParams (
    val imageLink: String?,
    val imageSize: String?
): Parcelable{
    /**
     * Both reads accept null, so a missing link or size survives the round trip as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageLink)
        parcel.writeString(imageSize)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AnswerParams> {
        override fun createFromParcel(parcel: Parcel): AnswerParams {
            return AnswerParams(parcel)
        }

        override fun newArray(size: Int): Array<AnswerParams?> {
            return arrayOfNulls(size)
        }
    }
}
