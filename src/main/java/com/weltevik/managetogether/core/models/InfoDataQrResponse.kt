/*
 * Parcelable model whose fields carry Gson SerializedName keys, imported as b, so snake_case JSON
 * keys map to camelCase properties. writeToParcel and the parcel constructor must walk the fields
 * in exactly the same order. Each nullable Int, and the payments list, is preceded by a 0/1
 * presence flag. trcId and stId are typed Any?, so they go through writeValue and readValue.
 * Payment items are nested through TypePayments' own parcel methods.
 */
package com.weltevik.managetogether.core.models

import com.google.gson.annotations.SerializedName as b
import android.os.Parcel
import android.os.Parcelable

data class InfoDataQrResponse(
    @b("device_id")
    var deviceId: String?,
    @b("trc_id")
    var trcId: Any?,
    @b("term_id")
    private val termId: String?,
    @b("route_num")
    val routeNum: String?,
    @b("n_reis")
    private val nReis:Int?,
    @b("st_id")
    var stId: Any?,
    val vehicle: String?,
    @b("tariff_type_m")
    val tariffTypeM: Int,
    @b("tariff_type_b")
    val tariffTypeB: Int,
    @b("max_type_m_count")
    val maxTypeMCount: Int?,
    var payments: List<TypePayments>?
) : Parcelable {
    /**
     * Each takeIf reads the flag and reads the following Int only when the flag is nonzero. A null
     * that was written as a lone 0 therefore yields null without consuming another slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(InfoDataQrResponse::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readValue(InfoDataQrResponse::class.java.classLoader),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let {
            // presence flag is followed by the item count
            val count = parcel.readInt()
            ArrayList<TypePayments>(count).apply {
                repeat(count) { add(TypePayments.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deviceId)
        parcel.writeValue(trcId)
        parcel.writeString(termId)
        parcel.writeString(routeNum)
        // nullable values are written as a presence flag followed by the value
        parcel.writeInt(if (nReis == null) 0 else 1)
        if (nReis != null) {
            parcel.writeInt(nReis)
        }
        parcel.writeValue(stId)
        parcel.writeString(vehicle)
        parcel.writeInt(tariffTypeM)
        parcel.writeInt(tariffTypeB)
        parcel.writeInt(if (maxTypeMCount == null) 0 else 1)
        if (maxTypeMCount != null) {
            parcel.writeInt(maxTypeMCount)
        }
        // The local copy lets the null check smart-cast the mutable property. For two payments the
        // parcel gets 1, 2 and then each item; for null it gets only 0.
        val payments = payments
        if (payments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(payments.size)
            payments.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InfoDataQrResponse> {
        override fun createFromParcel(parcel: Parcel): InfoDataQrResponse = InfoDataQrResponse(parcel)
        override fun newArray(size: Int): Array<InfoDataQrResponse?> = arrayOfNulls(size)
    }
}
