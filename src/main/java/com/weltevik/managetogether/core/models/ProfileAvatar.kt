/*
 * Holds fifteen nullable strings that describe how an avatar looks, and moves them through an
 * Android Parcel by hand. writeToParcel writes the fields in constructor order, and
 * CREATOR.createFromParcel reads them back by position in that same order. Adding, removing or
 * reordering a property therefore means changing both sides together.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class ProfileAvatar(
    val avatarStyle: String?,
    val accessoriesType: String?,
    val clotheType: String?,
    val clotheColor: String?,
    val eyebrowType: String?,
    val eyeType: String?,
    val facialHairColor: String?,
    val facialHairType: String?,
    val graphicType: String?,
    val hairColor: String?,
    val mouthType: String?,
    val skinColor: String?,
    val topType: String?,
    val hatColor: String?,
    val circleColor: String?,
): Parcelable {
    /**
     * Returns true only when both avatarStyle and accessoriesType are non-null and non-empty; for
     * example, style "x" with accessories "" gives false.
     */
    fun hasStyleAndAccessories(): Boolean{
        if(avatarStyle.isNullOrEmpty()){
            return false
        }
        if(accessoriesType.isNullOrEmpty()){
            return false
        }
        return true
    }

    /**
     * writeString accepts null, and readString returns it as null, so absent fields need no
     * separate presence flag here.
     */
    override fun writeToParcel(dest: Parcel, flag: Int) = with(dest) {
        writeString(avatarStyle)
        writeString(accessoriesType)
        writeString(clotheType)
        writeString(clotheColor)
        writeString(eyebrowType)
        writeString(eyeType)
        writeString(facialHairColor)
        writeString(facialHairType)
        writeString(graphicType)
        writeString(hairColor)
        writeString(mouthType)
        writeString(skinColor)
        writeString(topType)
        writeString(hatColor)
        writeString(circleColor)
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<ProfileAvatar> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Each readString fills the next constructor parameter, mirroring the write order
            // above.
            ProfileAvatar(
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString()
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<ProfileAvatar?>(size)
    }
}
