/*
 * Wraps an optional VotingList. It is parcelled as a 1/0 marker followed, when 1, by the list's
 * own inline layout, which the constructor reads back through VotingList.CREATOR.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class VoteResponse(val votings: VotingList?) : Parcelable {

    constructor(parcelIn: Parcel) : this(if (parcelIn.readInt() == 0) null else VotingList.CREATOR.createFromParcel(parcelIn))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.votings != null) {
            parcel.writeInt(1)
            this.votings.writeToParcel(parcel, flags)
        } else parcel.writeInt(0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoteResponse>

        init {
            CREATOR = object : Parcelable.Creator<VoteResponse> {
                override fun createFromParcel(parcel: Parcel) = VoteResponse(parcel)
                override fun newArray(size: Int) = arrayOfNulls<VoteResponse>(size)
            }
        }
    }
}
