/*
 * Carries a user's basic profile fields and parcels them by hand. Each nullable Int is written as
 * a presence flag (1 or 0), followed by the value only when present; strings are written directly.
 * createFromParcel must consume values in the same order, and userFio exposes user_fio under
 * another name.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class ProfileData(
    val user_id: Int?,
    val user_uuid: String?,
    val user_fio: String?,
    val area_name: String?,
    val sphere_activity: String?,
    var sphere_activity_id: Int?,
): Parcelable {
    val userFio: String? get() = user_fio

    override fun writeToParcel(dest: Parcel, flag: Int) = with(dest) {
        // For example, user_id 5 writes 1 then 5, while null writes only 0.
        if (user_id != null) {
            writeInt(1)
            writeInt(user_id)
        } else {
            writeInt(0)
        }
        writeString(user_uuid)
        writeString(user_fio)
        writeString(area_name)
        writeString(sphere_activity)
        if (sphere_activity_id != null) {
            writeInt(1)
            // The `!!` is needed because sphere_activity_id is a var, so Kotlin does not
            // smart-cast it after the null check.
            writeInt(sphere_activity_id!!)
        } else {
            writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ProfileData> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // The first flag is tested with == 0 and the last with != 0; both agree with the 1/0
            // flag that was written.
            ProfileData(
                if (readInt() == 0) null else readInt(),
                readString(),
                readString(),
                readString(),
                readString(),
                if (readInt() != 0) readInt() else null
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ProfileData?>(size)
    }
}
