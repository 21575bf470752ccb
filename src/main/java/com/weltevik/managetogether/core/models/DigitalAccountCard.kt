/*
 * Holds a card number with its type and owning user, and flattens them into a Parcel as two
 * strings then two ints, rebuilding them in that same order.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class DigitalAccountCard(
    val card_number: String,
    val type_name: String,
    val type_id: Int,
    val user_id:Int
) : Parcelable
{
    companion object CREATOR : Parcelable.Creator<DigitalAccountCard> {
        override fun createFromParcel(parcel: Parcel): DigitalAccountCard {
            // Reads must follow writeToParcel's order exactly; a null string in the parcel makes
            // the !! throw instead of building a card.
            return DigitalAccountCard(parcel.readString()!!,parcel.readString()!!,parcel.readInt()!!,parcel.readInt()!!,)
        }

        override fun newArray(size: Int): Array<DigitalAccountCard?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(card_number)
        dest.writeString(type_name)
        dest.writeInt(type_id)
        dest.writeInt(user_id)
    }
}
