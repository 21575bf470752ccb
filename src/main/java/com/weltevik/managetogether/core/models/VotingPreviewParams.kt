/*
 * Holds a voting preview's text colour, background colour, background image and button text, and
 * parcels the four strings in declaration order. CREATOR reads them back in that same order.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class VotingPreviewParams(
    val text_color: String,
    val background_color: String?,
    val background_image: String?,
    val button_text: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text_color)
        parcel.writeString(background_color)
        parcel.writeString(background_image)
        parcel.writeString(button_text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VotingPreviewParams> =
            object : Parcelable.Creator<VotingPreviewParams> {
                override fun createFromParcel(parcel: Parcel): VotingPreviewParams {
                    return VotingPreviewParams(
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<VotingPreviewParams?> = arrayOfNulls(size)
            }
    }
}
