/*
 * Holds five Int visibility settings for a user profile and implements Parcelable by hand, so
 * instances can travel in Intents and Bundles.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class UserSettingsData(val visibility_profile: Int,
                            val visibility_comments: Int,
                            val visibility_sphere_activity: Int,
                            val visibility_stay_addr: Int,
                            val visibility_achievs: Int) : Parcelable {
    /**
     * Writes the fields in constructor order. createFromParcel reads them back in that same order,
     * so adding or reordering a field needs both changed together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(visibility_profile)
            writeInt(visibility_comments)
            writeInt(visibility_sphere_activity)
            writeInt(visibility_stay_addr)
            writeInt(visibility_achievs)
        }
    }

    /**
     * Returns 0 because the parcel holds only ints and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserSettingsData> {
        /**
         * Reads five ints by position, so a parcel holding 1,0,2,0,1 yields visibility_profile=1,
         * visibility_sphere_activity=2 and visibility_achievs=1.
         */
        override fun createFromParcel(parcel: Parcel): UserSettingsData {
            return UserSettingsData(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<UserSettingsData?> {
            return arrayOfNulls(size)
        }
    }

}
