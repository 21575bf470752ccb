/*
 * A legend entry with id, name, color and deleted value that Android can pass through a Parcel.
 * writeToParcel and CREATOR must stay in step, because fields go out and come back as int, string,
 * string, int; adding or reordering a field means changing both.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class OpenDataLegend (
    val id: Int,
    val name: String,
    val color: String,
    val deleted: Int
) : Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenDataLegend> = object : Parcelable.Creator<OpenDataLegend> {
            override fun createFromParcel(parcel: Parcel): OpenDataLegend {
                // Read in the same order as writeToParcel writes
                return OpenDataLegend(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            // Gives Android an empty array of the requested size for reading several entries at
            // once.
            override fun newArray(size: Int): Array<OpenDataLegend?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(color)
        dest.writeInt(deleted)
    }
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }
}
