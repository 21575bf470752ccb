/*
 * Wraps one ProfileAvatar and parcels it by delegating to the avatar, adding no bytes of its own,
 * so its parcel layout is exactly the avatar's fifteen strings.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class ProfileAvatarRequest(
    val avatar: ProfileAvatar
): Parcelable {
    override fun writeToParcel(dest: Parcel, flag: Int) = with(dest) {
        avatar.writeToParcel(dest, flag)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ProfileAvatarRequest> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Reads the avatar from the current position, since the wrapper wrote no header.
            ProfileAvatarRequest(
                ProfileAvatar.createFromParcel(parcel)
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<ProfileAvatarRequest?>(size)
    }
}
