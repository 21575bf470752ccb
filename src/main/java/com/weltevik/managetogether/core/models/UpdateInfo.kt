/*
 * Update notice with an integer id, a required system string and five optional text fields,
 * parcelled in declaration order. The reader has to read the fields in exactly this order, or the
 * strings would land in the wrong properties.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class UpdateInfo(
    val upd_id: Int,
    val upd_system: String,
    val upd_title: String?,
    val upd_text: String?,
    val upd_image: String?,
    val upd_version: String?,
    val upd_link: String?
) : Parcelable {
    /**
     * Only upd_system is asserted non-null; the other strings may come back null, exactly as they
     * were written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Nullable strings need no presence flag because writeString and readString keep null
     * themselves.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(upd_id)
        parcel.writeString(upd_system)
        parcel.writeString(upd_title)
        parcel.writeString(upd_text)
        parcel.writeString(upd_image)
        parcel.writeString(upd_version)
        parcel.writeString(upd_link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UpdateInfo> {
        override fun createFromParcel(parcel: Parcel): UpdateInfo {
            return UpdateInfo(parcel)
        }

        override fun newArray(size: Int): Array<UpdateInfo?> {
            return arrayOfNulls(size)
        }
    }
}
