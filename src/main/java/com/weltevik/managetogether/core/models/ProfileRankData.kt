/*
 * Holds a rank's name, id, points, score and description, and parcels them with manual read and
 * write code. The parcel puts rank_id first while the constructor takes rank_name first, so
 * writeToParcel fixes the parcel order and the Creator reads values into locals before building
 * the object.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class ProfileRankData(
    val rank_name: String,
    val rank_id: Int,
    val points: Int,
    val score: Int,
    val rank_descr:String,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is rank_id, rank_name, rank_descr, points, score, and the locals below read
     * back exactly this sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(rank_id)
        dest.writeString(rank_name)
        dest.writeString(rank_descr)
        dest.writeInt(points)
        dest.writeInt(score)
    }

    /**
     * Overrides the generated toString, which would follow constructor order, and lists the fields
     * in parcel order instead.
     */
    override fun toString(): String {
        return "ProfileRankData(rank_id=$rank_id, rank_name=$rank_name, rank_descr=$rank_descr, points=$points, score=$score)"
    }

    class Creator : Parcelable.Creator<ProfileRankData> {
        override fun createFromParcel(parcel: Parcel): ProfileRankData {
            // parcel order differs from the constructor order
            val rankId = parcel.readInt()
            // Throws NullPointerException if a null string was parcelled, which the non-null
            // rank_name cannot write.
            val rankName = parcel.readString()!!
            val rankDescr = parcel.readString()!!
            val points = parcel.readInt()
            val score = parcel.readInt()
            return ProfileRankData(
                rankName,
                rankId,
                points,
                score,
                rankDescr
            )
        }

        override fun newArray(size: Int): Array<ProfileRankData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileRankData> = Creator()
    }
}
