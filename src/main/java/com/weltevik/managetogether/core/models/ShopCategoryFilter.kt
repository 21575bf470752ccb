/*
 * Represents one shop category that a filter can pick, by id and name. Being a plain class, it
 * spells out equals, hashCode and toString over both fields, and a Parcel carries it as the id
 * followed by the name.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

class ShopCategoryFilter(
    val category_id: Int,
    val category_name: String,
): Parcelable {
    /**
     * Reads the id then the name, matching writeToParcel; a null name in the Parcel makes the
     * not-null assertion throw.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(category_id)
        parcel.writeString(category_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShopCategoryFilter) return false

        if (category_id != other.category_id) return false
        if (category_name != other.category_name) return false

        return true
    }

    /**
     * Starts from the id and folds in the name times 31, so filters equal by id and name always
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = category_id.hashCode()
        result = 31 * result + category_name.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShopCategoryFilter(category_id=$category_id, category_name=$category_name)"
    }

    companion object CREATOR : Parcelable.Creator<ShopCategoryFilter> {
        override fun createFromParcel(parcel: Parcel): ShopCategoryFilter {
            return ShopCategoryFilter(parcel)
        }

        override fun newArray(size: Int): Array<ShopCategoryFilter?> {
            return arrayOfNulls(size)
        }
    }

    fun getCategoryId(): Int {
        return category_id
    }

    fun getCategoryName(): String {
        return category_name
    }
}
