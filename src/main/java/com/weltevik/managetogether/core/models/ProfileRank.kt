/*
 * Holds a user's rank, score and next-rank text and values, and parcels them field by field.
 * writeToParcel and Creator.createFromParcel must agree on type and order, since a Parcel carries
 * no field names.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class ProfileRank(
    val rank_id: Int,
    val rank_name: String,
    val rank_descr:String,
    val user_score: Int,
    val next_rank_proc: String,
    val next_rank_text:String,
    val next_rank_score: Int, // следующий чин
    val prev_rank_score: Int // предыдущий чин
): Parcelable{
    override fun describeContents(): Int
    {
        return 0
    }

    /**
     * The order is int, two strings, int, two strings, two ints, and the Creator reads it back in
     * the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        dest.writeInt(rank_id)
        dest.writeString(rank_name)
        dest.writeString(rank_descr)
        dest.writeInt(user_score)
        dest.writeString(next_rank_proc)
        dest.writeString(next_rank_text)
        dest.writeInt(next_rank_score)
        dest.writeInt(prev_rank_score)
    }

    class Creator : Parcelable.Creator<ProfileRank> {
        override fun createFromParcel(parcel: Parcel): ProfileRank
        {
            // The !! on each readString throws if the parcel held null, but writeString of these
            // non-null properties never produces that.
            return ProfileRank(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
               parcel.readInt(),
               parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ProfileRank?>
        {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileRank> = Creator()
    }
}
