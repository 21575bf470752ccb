/*
 * Groups vote cards into active, future and complete lists, none of them nullable. Each list is
 * parcelled as a count followed by every card's own layout, in the order active, future, complete.
 * The constructor reads three counts in that same order.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class VotingList(
    val active: List<VoteCard>,
    val future: List<VoteCard>,
    val complete: List<VoteCard>
) : Parcelable {

    // Each list is stored as a size followed by the items, with no per-item markers
    constructor(parcelIn: Parcel) : this(List(parcelIn.readInt()) { VoteCard.CREATOR.createFromParcel(parcelIn) }, List(parcelIn.readInt()) { VoteCard.CREATOR.createFromParcel(parcelIn) }, List(parcelIn.readInt()) { VoteCard.CREATOR.createFromParcel(parcelIn) })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Two active cards, no future cards and one complete card write 2, card, card, 0, 1, card.
        // No null markers are needed, because the lists cannot be null.
        parcel.writeInt(active.size)
        for (card in active) card.writeToParcel(parcel, flags)
        parcel.writeInt(future.size)
        for (card in future) card.writeToParcel(parcel, flags)
        parcel.writeInt(complete.size)
        for (card in complete) card.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VotingList>

        init {
            CREATOR = object : Parcelable.Creator<VotingList> {
                override fun createFromParcel(parcel: Parcel) = VotingList(parcel)
                override fun newArray(size: Int) = arrayOfNulls<VotingList>(size)
            }
        }
    }
}
