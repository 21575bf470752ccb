/*
 * Wraps one non-null QR code string so it can be passed through a Parcel.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class QRExternalSystemDataRequest(
    val qrcode: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(qrcode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QRExternalSystemDataRequest> {
        override fun createFromParcel(parcel: Parcel): QRExternalSystemDataRequest =
            QRExternalSystemDataRequest(parcel.readString()!!)

        override fun newArray(size: Int): Array<QRExternalSystemDataRequest?> =
            arrayOfNulls(size)
    }
}
