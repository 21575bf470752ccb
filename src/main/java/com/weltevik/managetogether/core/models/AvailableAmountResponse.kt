/*
 * Carries a list of Long amounts through a Parcel. writeToParcel writes the count and then each
 * value, and Creator reads the count and then that many Longs back in the same order.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class AvailableAmountResponse(
        val amounts: List<Long>
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Size first, read back by Creator before the values
        parcel.writeInt(amounts.size)
        amounts.forEach { parcel.writeLong(it) }
    }

    class Creator: Parcelable.Creator<AvailableAmountResponse> {
        override fun createFromParcel(parcel: Parcel): AvailableAmountResponse {
            // For an empty list the count is 0, so repeat reads nothing.
            val listSize =  parcel.readInt()
            val amounts: MutableList<Long> = ArrayList(listSize)

            repeat(listSize) {
                amounts.add(parcel.readLong())
            }

            return AvailableAmountResponse(amounts)
        }

        override fun newArray(size: Int): Array<AvailableAmountResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android's Parcel reads by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AvailableAmountResponse> = Creator()
    }
}
