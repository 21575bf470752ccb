/*
 * Carries a title, a text and a list of EvacuationField items across Android Parcels with
 * hand-written code. writeToParcel emits the two strings, then the list size and each element, and
 * CREATOR reads them back in that same order, so both sides must change together.
 */
package com.weltevik.managetogether.core.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class GetTransportEvacuationData (
    val title: String,
    val text: String,
    val fields: List<EvacuationField>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        dest.writeString(this.text)
        // The list is written as its size followed by each element, without null markers
        dest.writeInt(this.fields.size)
        for (field in this.fields) {
            field.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<GetTransportEvacuationData> {
        override fun createFromParcel(parcel: Parcel): GetTransportEvacuationData {
            return GetTransportEvacuationData(
                parcel.readString()!!,
                parcel.readString()!!,
                ArrayList<EvacuationField>().apply {
                    // Reads the count first, then rebuilds that many fields through
                    // EvacuationField's creator, matching the write order.
                    repeat(parcel.readInt()) { add(parcelableCreator<EvacuationField>().createFromParcel(parcel)) }
                }
            )
        }

        override fun newArray(size: Int): Array<GetTransportEvacuationData?> {
            return arrayOfNulls(size)
        }
    }
}
