/*
 * Carries a vote to submit: a question id, a voting id and the chosen answers. Each nullable value
 * is parcelled after a 1/0 presence marker, and the answer list adds its size after its marker.
 * Each answer is written in VoteQuestionStat's own layout, so a change there changes this format
 * too.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class VoteRequest(
    private val question_id: Int?,
    private val voting_id: Int?,
    private val answers: List<VoteQuestionStat>?
) : Parcelable {

    constructor(parcelIn: Parcel) : this(if (parcelIn.readInt() == 0) null else parcelIn.readInt(), if (parcelIn.readInt() == 0) null else parcelIn.readInt(), if (parcelIn.readInt() == 0) null else List(parcelIn.readInt()) { VoteQuestionStat.CREATOR.createFromParcel(parcelIn) })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.question_id != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.question_id)
        } else parcel.writeInt(0)
        if (this.voting_id != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.voting_id)
        } else parcel.writeInt(0)
        // A null list writes only 0. An empty list writes 1, 0, which the constructor turns back
        // into an empty list.
        if (this.answers != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.answers.size)
            for (answer in this.answers) answer.writeToParcel(parcel, flags)
        } else parcel.writeInt(0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoteRequest>

        init {
            CREATOR = object : Parcelable.Creator<VoteRequest> {
                override fun createFromParcel(parcel: Parcel) = VoteRequest(parcel)
                override fun newArray(size: Int) = arrayOfNulls<VoteRequest>(size)
            }
        }
    }
}
