/*
 * Wraps an optional card and parcels it as a presence int followed, only when present, by the
 * card's own fields.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class DigitalAccountCardResponse(
    val card: DigitalAccountCard?,
) : Parcelable
{
    companion object CREATOR : Parcelable.Creator<DigitalAccountCardResponse> {
        override fun createFromParcel(parcel: Parcel): DigitalAccountCardResponse {
            // Any nonzero flag counts as present; on 0 nothing more is read, so a null card costs
            // one int.
            return DigitalAccountCardResponse(parcel.readInt().takeIf { it != 0 }?.let { DigitalAccountCard.createFromParcel(parcel) },)
        }

        override fun newArray(size: Int): Array<DigitalAccountCardResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag must come first so the reader knows whether card fields follow.
        if(card==null) {
            dest.writeInt(0)
        }else
        {
            dest.writeInt(1)
            card.writeToParcel(dest,flags)
        }
    }
}
