/*
 * Carries per-field lists of error messages for a card, user_id then card_number, and passes them
 * through a Parcel as two string lists in that order.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class DigitalAccountCardError(
    val user_id: List<String>?,
    val card_number: List<String>?,
) : Parcelable
{
    companion object CREATOR : Parcelable.Creator<DigitalAccountCardError> {
        override fun createFromParcel(parcel: Parcel): DigitalAccountCardError {
            // A list written as null comes back as null, so absent fields stay absent after the
            // round trip.
            return DigitalAccountCardError(parcel.createStringArrayList(), parcel.createStringArrayList(),)
        }

        override fun newArray(size: Int): Array<DigitalAccountCardError?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(user_id)
        dest.writeStringList(card_number)
    }
}
