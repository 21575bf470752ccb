/*
 * Service record whose first three fields Gson fills from the JSON keys service_id, counter_value
 * and end_date, and which also travels as a Parcel. It is open, and TransportTypeTravelCard
 * extends it. Each nullable number is written as a presence flag, followed by its value only when
 * it is present. The strings sit between the two numbers in the Parcel.
 */
package com.weltevik.managetogether.core.models

import com.google.gson.annotations.SerializedName as b
import android.os.Parcel
import android.os.Parcelable

open class TransportTravelCardServices(
    @field:b("service_id") val serviceId: Int?,
    @field:b("counter_value") val counterValue: Long?,
    @field:b("end_date") val endDate: String?,
    val description: String?
) : Parcelable {
    /**
     * Builds an instance whose fields are all null.
     */
    constructor() : this(null, null, null, null)

    // Values are read in the order they were written, each nullable number behind a presence flag
    constructor(parcel: Parcel) : this(
        serviceId = if (parcel.readInt() == 0) null else parcel.readInt(),
        endDate = parcel.readString(),
        description = parcel.readString(),
        counterValue = if (parcel.readInt() == 0) null else parcel.readLong()
    ) {
    }

    /**
     * Kotlin evaluates named arguments in the order they are written, so the constructor reads
     * serviceId, endDate, description and counterValue in the same order this method writes them,
     * even though the parameters are declared in a different order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (serviceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(serviceId)
        }
        parcel.writeString(endDate)
        parcel.writeString(description)
        // For a null counterValue only a 0 flag is written, so the reader does not call readLong.
        if (counterValue == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeLong(counterValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransportTravelCardServices> {
        override fun createFromParcel(parcel: Parcel): TransportTravelCardServices {
            return TransportTravelCardServices(parcel)
        }

        override fun newArray(size: Int): Array<TransportTravelCardServices?> {
            return arrayOfNulls(size)
        }
    }
}
