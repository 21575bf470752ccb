/*
 * Product attribute with an optional id, a name and a value, made Parcelable by hand so it can be
 * passed between Android components.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class ProductAttrs (
    val attr_id: Int?,
    val attr_name: String?,
    val attr_val: String?
): Parcelable
{
    // Reads the fields in exactly the order writeToParcel writes them: presence flag, id if
    // present, name, then value. A change on one side must be mirrored on the other.
    companion object CREATOR : Parcelable.Creator<ProductAttrs> {
        override fun createFromParcel(parcel: Parcel): ProductAttrs {
            // A leading 0 marks a missing id, otherwise the id follows
            val id: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            return ProductAttrs(
                id,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductAttrs?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    // A null id writes only the 0 flag, so id 5 is written as 1 then 5, while null is written as 0
    // alone.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (attr_id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(attr_id)
        }
        dest.writeString(attr_name)
        dest.writeString(attr_val)
    }

}
