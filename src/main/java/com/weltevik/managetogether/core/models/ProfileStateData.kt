/*
 * Wraps a single BaseUserInfo and parcels it by delegating the whole write and read to that class.
 * No presence flag is written, because base is non-null.
 */
package com.weltevik.managetogether.core.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class ProfileStateData(
    val base: BaseUserInfo
) : Parcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The wrapper adds no bytes of its own, so its parcel form is identical to BaseUserInfo's.
        base.writeToParcel(dest, flags)
    }
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ProfileStateData> {
        override fun createFromParcel(parcel: Parcel): ProfileStateData {
            // parcelableCreator from kotlinx.parcelize looks up BaseUserInfo's CREATOR and reads
            // its fields directly from this parcel.
            return ProfileStateData(parcelableCreator<BaseUserInfo>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ProfileStateData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileStateData> = Creator()
    }
}
