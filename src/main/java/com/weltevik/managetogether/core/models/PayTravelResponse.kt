/*
 * A travel payment response that Gson fills through the route_num and pass_date names, and that
 * passes through a Parcel as route number, amount and pass date, in that fixed order.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Модель данных ответа по оплате проезда
 */
data class PayTravelResponse(

    @SerializedName("route_num")
    val routeNum: String,
    val amount: Int,
    @SerializedName("pass_date")
    val passDate: String,
) :Parcelable {
    /**
     * Reads the fields in writeToParcel's order; a null string in the parcel throws here, because
     * both string properties are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
        writeString(routeNum)
        writeInt(amount)
        writeString(passDate)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PayTravelResponse> {
        override fun createFromParcel(parcel: Parcel): PayTravelResponse {
            return PayTravelResponse(parcel)
        }

        override fun newArray(size: Int): Array<PayTravelResponse?> {
            return arrayOfNulls(size)
        }
    }
}
