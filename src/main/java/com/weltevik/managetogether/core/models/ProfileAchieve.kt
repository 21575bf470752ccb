/*
 * Achievement on a user profile: an id, a name, a description, an earned flag stored as a nullable
 * int, and remaining-count text. It is parceled by hand, with writeToParcel and CREATOR bound to
 * one field order.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class ProfileAchieve (
    val achiev_id: Int,
    val achiev_name: String,
    val achiev_descr: String,
    private val user_has_achiev: Int?,
    val cnt_left: String?
) : Parcelable {
    /**
     * True only when the stored value is exactly 1; null or any other number means not earned.
     */
    val isUserHasAchiev: Boolean
        get() = user_has_achiev == 1

    override fun describeContents(): Int = 0

    /**
     * Writes the id, the name, the description, a presence flag plus the value for
     * user_has_achiev, then cnt_left. createFromParcel must read them in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(achiev_id)
        dest.writeString(achiev_name)
        dest.writeString(achiev_descr)
        if (user_has_achiev == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(user_has_achiev)
        }
        dest.writeString(cnt_left)
    }
    /**
     * A mismatch in read order or count would shift every following value and corrupt the rebuilt
     * object.
     */
    companion object CREATOR : Parcelable.Creator<ProfileAchieve>{
        override fun createFromParcel(parcel: Parcel): ProfileAchieve {
            val id = parcel.readInt()
            // Name and description are non-null constructor parameters, so a null string read here
            // throws a NullPointerException instead of building the object.
            val name = parcel.readString()!!
            val descr = parcel.readString()!!
            // A leading 0 marks a missing value, otherwise the value follows
            val hasAchiev: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            return ProfileAchieve(id, name, descr, hasAchiev, parcel.readString())
        }

        override fun newArray(size: Int): Array<ProfileAchieve?> = arrayOfNulls(size)
    }
}
