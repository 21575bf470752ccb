/*
 * One shop order as shown to the user: gift, category, status, pickup point, delivery details,
 * optional geo point and product attributes. It moves between components as a Parcelable.
 * createFromParcel must read fields in exactly the order writeToParcel writes them, because the
 * parcel carries no field names. Derived properties give the status circle's letter and the id
 * used for cancelling.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class ShopOrderItem(
    val category_id:Int?,
    val category_name:String?,
    val gift_id: Int?,
    val gift_image: String?,
    val gift_name: String?,
    val order_id: Int,
    val cost: Int?,
    val product_cnt: Int?,
    val status_id: Int?,
    val status_name: String?,
    val point_id: Int?,
    val is_active: Int?,
    val point_name: String?,
    val is_available: Int?,
    val point_address: String?,
    val date_delivery: String?,
    val pin_code: String?,
    val geo_point: OrderGeoPoint?,
    val point_descr: String?,
    val product_attrs: List<ProductAttrs>?,
    val product_id: Int?) : Parcelable {
    /** The status circle's text: the first letter of the status name. */
    val shortStatus: String get() = status_name?.take(1).orEmpty()

    companion object CREATOR : Parcelable.Creator<ShopOrderItem> {
        // Nullable ints arrive as a flag plus a value. Strings need no flag because writeString
        // and readString carry null themselves. order_id is non-null and read bare. Any new field
        // must be added at the same position here and in writeToParcel.
        override fun createFromParcel(parcel: Parcel) = ShopOrderItem(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else OrderGeoPoint.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<ProductAttrs>(size).apply {
                    // A list is stored as a flag, its size, then each element. For example, two
                    // attributes read as 1, 2, element, element. An empty list reads as 1, 0 and
                    // comes back empty rather than null.
                    repeat(size) { add(ProductAttrs.CREATOR.createFromParcel(parcel)) }
                }
            },
            if (parcel.readInt() == 0) null else parcel.readInt())

        override fun newArray(size: Int): Array<ShopOrderItem?> {
            return arrayOfNulls(size)
        }
    }

    /** The order's id, as the cancel request sends it. */
    val id: Int get() = order_id

    override fun describeContents() = 0

    // Each nullable value is preceded by a presence flag: 0 = null, 1 = value follows
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        category_id?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        writeString(category_name)
        gift_id?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        writeString(gift_image)
        writeString(gift_name)
        writeInt(order_id)
        cost?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        product_cnt?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        status_id?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        writeString(status_name)
        point_id?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        is_active?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        writeString(point_name)
        is_available?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        writeString(point_address)
        writeString(date_delivery)
        writeString(pin_code)
        // geo_point is a val, so the null check smart-casts it for the nested write. The nested
        // object writes its own fields right after the flag.
        if (geo_point == null) {
            writeInt(0)
        } else {
            writeInt(1)
            geo_point.writeToParcel(parcel, flags)
        }
        writeString(point_descr)
        // The size is written before the elements so the reader knows how many nested objects to
        // create.
        product_attrs?.let { it ->
            writeInt(1)
            writeInt(it.size)
            it.forEach { it.writeToParcel(parcel, flags) }
        } ?: writeInt(0)
        product_id?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
    }
}
