/*
 * Holds one shop gift, its photo strings and optional profile state, and parcels them in the order
 * gift, photos, state. The gift and the state each get a 0/1 presence flag before their contents.
 * The photo list relies on writeStringList to encode null. The item property returns the same gift
 * under another name.
 */
package com.weltevik.managetogether.core.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class ShopItemMainResponse(
    val gift: ShopItem?,
    val giftPhotos: List<String>?,
    val stateData: ProfileStateData? // could be null
): Parcelable {
    /** The gift, as the item sheet's purchase check reads it. */
    val item: ShopItem? get() = gift

    /**
     * A flag of 0 skips the object read. The gift is built via parcelableCreator and the state via
     * ProfileStateData.CREATOR, and each expects the bytes its own writeToParcel produced.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcelableCreator<ShopItem>().createFromParcel(parcel) },
        parcel.createStringArrayList(),
        parcel.readInt().let { if (it == 0) null else ProfileStateData.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (gift == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            gift.writeToParcel(parcel, flags)
        }
        // No flag is written here. A null list is encoded by writeStringList and read back as null
        // by createStringArrayList.
        parcel.writeStringList(giftPhotos)
        if (stateData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            stateData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShopItemMainResponse> {
            override fun createFromParcel(parcel: Parcel) = ShopItemMainResponse(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ShopItemMainResponse>(size)
        }
    }
}
