/*
 * Describes an external system with its id, names, result URL, type, icon and display flags.
 * Parcelling writes every field in declaration order, with booleans as 1 or 0 ints.
 * createFromParcel reads them back in the same sequence, so the reader and writer must change
 * together.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class DigitalExternalSystems(
    val system_id: Int,
    val system_name: String,
    val is_active: Int,
    val is_show: Boolean,
    val is_new: Boolean,
    val result_url: String,
    val system_type: String,
    val system_icon: String,
    val system_lat_name: String,
    val description: String?,
    val show_scan: Boolean?,
    var isShowButtonGetCard: Boolean
) : Parcelable {
    // The flags and names under the names the digital account screen reads them by.
    val isNew get() = is_new
    val isShow get() = is_show
    val systemLatName get() = system_lat_name


    companion object CREATOR : Parcelable.Creator<DigitalExternalSystems> {
        override fun createFromParcel(parcel: Parcel): DigitalExternalSystems {
            // The non-null strings are read with !!, so a null in any of them throws; description
            // alone is read as nullable, matching writeString accepting null.
            return DigitalExternalSystems(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                // presence flag first, then the value itself
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DigitalExternalSystems?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(system_id)
        dest.writeString(system_name)
        dest.writeInt(is_active)
        dest.writeInt(if (is_show) 1 else 0)
        dest.writeInt(if (is_new) 1 else 0)
        dest.writeString(result_url)
        dest.writeString(system_type)
        dest.writeString(system_icon)
        dest.writeString(system_lat_name)
        dest.writeString(description)
        // show_scan takes two ints when set and one when null; for example, false writes 1 then 0,
        // and null writes just 0.
        if (show_scan != null) {
            dest.writeInt(1)
            dest.writeInt(if (show_scan) 1 else 0)
        } else {
            dest.writeInt(0)
        }
        // isShowButtonGetCard is a var, yet it is still parceled last, so its current value
        // survives the trip.
        dest.writeInt(if (isShowButtonGetCard) 1 else 0)
    }
}
