/*
 * Pairs a visibility id with its display name as a data class, so equality and hashing cover both
 * fields. writeToParcel writes the id then the name, and the private Parcel constructor reads them
 * back in that order.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class SettingsVisibilityData(
    val visibility_id: Int,
    val visibility_name: String
): Parcelable {
    /** The shown name, as the filter rows read it. */
    val name: String get() = visibility_name

    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(visibility_id)
        parcel.writeString(visibility_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SettingsVisibilityData> {
        override fun createFromParcel(parcel: Parcel): SettingsVisibilityData {
            return SettingsVisibilityData(parcel)
        }

        override fun newArray(size: Int): Array<SettingsVisibilityData?> {
            return arrayOfNulls(size)
        }
    }
}
