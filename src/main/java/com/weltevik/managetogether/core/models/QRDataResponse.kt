/*
 * Carries an untyped info value and a message through a Parcel; the message is written and read
 * first, then info, and both sides must keep that order.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class QRDataResponse(
    val info: Any?,
    val message: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // writeValue accepts only types Parcel knows how to write, so info must be one of them.
        parcel.writeValue(info)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QRDataResponse> {
        override fun createFromParcel(parcel: Parcel): QRDataResponse {
            val message = parcel.readString()
            val info = parcel.readValue(QRDataResponse::class.java.classLoader)
            return QRDataResponse(info, message)
        }

        override fun newArray(size: Int): Array<QRDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
