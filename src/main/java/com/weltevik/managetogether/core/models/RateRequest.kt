/*
 * Carries a rating with optional text, a list of quality ids and two target ids, flattened into a
 * Parcel in a fixed field order that the Parcel constructor reads back in the same order.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class RateRequest(
    val rating: Int,
    val rating_text: String?,
    val quality_ids: List<Int>,
    val answer_cab_id: Int,
    val theme_id: Int,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        mutableListOf<Int>().apply {
            // The list is written as its size followed by each element, so this count says how
            // many ints follow; an empty list writes just 0.
            val size: Int = parcel.readInt()
            for (i in 0 until size) {
                add(parcel.readInt())
            }
        },
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rating)
        parcel.writeString(rating_text)
        parcel.writeInt(quality_ids.size)

        quality_ids.forEach {
            parcel.writeInt(it)
        }

        parcel.writeInt(answer_cab_id)
        parcel.writeInt(theme_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RateRequest> {
        override fun createFromParcel(parcel: Parcel): RateRequest {
            return RateRequest(parcel)
        }

        override fun newArray(size: Int): Array<RateRequest?> {
            return arrayOfNulls(size)
        }
    }
}
