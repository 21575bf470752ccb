/*
 * Holds a rating for a message, with an optional score, text and quality ids, plus two required
 * int ids. Each nullable int or list is written behind a 0/1 flag, while ratingText relies on
 * writeString's own null handling. The reader must therefore consume flags and values in exactly
 * this order.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class RateData(
    val messageId: String,
    val rating: Int?,
    val ratingText: String?,
    val qualityIds: List<Int>?,
    val answerCabId: Int,
    val themeId: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(messageId)
        // Nullable values are preceded by a presence flag
        if (rating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rating)
        }
        parcel.writeString(ratingText)
        if (qualityIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(qualityIds.size)
            qualityIds.forEach { parcel.writeInt(it) }
        }
        parcel.writeInt(answerCabId)
        parcel.writeInt(themeId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RateData> {
        override fun createFromParcel(parcel: Parcel): RateData {
            val messageId = parcel.readString()!!
            // The flag is read first, and the rating int is read only when the flag is non-zero,
            // so flag 0 consumes one int and yields null.
            val rating = if (parcel.readInt() == 0) null else parcel.readInt()
            val ratingText = parcel.readString()
            var qualityIds: MutableList<Int>? = null
            // Any non-zero flag means a list follows. For example, flag 1 with size 3 reads three
            // ints, and flag 0 leaves qualityIds null.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                qualityIds = ArrayList(size)
                for (i in 0 until size) {
                    qualityIds.add(parcel.readInt())
                }
            }
            val answerCabId = parcel.readInt()
            val themeId = parcel.readInt()
            return RateData(messageId, rating, ratingText, qualityIds, answerCabId, themeId)
        }

        override fun newArray(size: Int): Array<RateData?> {
            return arrayOfNulls(size)
        }
    }
}
