/*
 * Three private counters made Parcelable by hand. writeToParcel and createFromParcel must keep the
 * same order (comments, votings, ideas) because parcels are read by position.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class ProfileStats(
    private val cnt_comments: Int,
    private val cnt_votings: Int,
    private val cnt_ideas: Int
) : Parcelable {
    enum class Stat {
        PROBLEM, VOTE
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cnt_comments)
        parcel.writeInt(cnt_votings)
        parcel.writeInt(cnt_ideas)
    }

    /**
     * Zero, since the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileStats> {
        override fun createFromParcel(parcel: Parcel): ProfileStats {
            // Reads happen in write order, so the three ints land as comments, votings and ideas.
            return ProfileStats(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<ProfileStats?> {
            return arrayOfNulls(size)
        }
    }

}
