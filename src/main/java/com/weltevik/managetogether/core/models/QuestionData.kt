/*
 * Holds one vote: its id, three booleans, a status string and its questions. These are flattened
 * into a Parcel in a fixed order that createFromParcel reads back field by field. Each question is
 * written through QuestionWrapper's own writeToParcel after the question count, so that format is
 * nested inside this one.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

class QuestionData(
    val voteId: Int,
    val singleSend: Boolean,
    val userAlreadyVoted: Boolean,
    val canVote: Boolean,
    val votingStatus: String,
    var questionList: List<QuestionWrapper>
) : Parcelable {

    // The same fields under the names the answer screen reads them by.
    val status get() = votingStatus
    val questions get() = questionList

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(voteId)
        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any non-zero
        // int as true.
        parcel.writeInt(if (singleSend) 1 else 0)
        parcel.writeInt(if (userAlreadyVoted) 1 else 0)
        parcel.writeInt(if (canVote) 1 else 0)
        parcel.writeString(votingStatus)
        // The count must come before the items, because the reader sizes its loop from it.
        parcel.writeInt(questionList.size)
        questionList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionData> {

        override fun createFromParcel(parcel: Parcel): QuestionData {
            val voteId = parcel.readInt()
            val singleSend = parcel.readInt() != 0
            val userAlreadyVoted = parcel.readInt() != 0
            val canVote = parcel.readInt() != 0
            // The !! requires a non-null status, matching the non-nullable field.
            val votingStatus = parcel.readString()!!
            val size = parcel.readInt()
            val questionList = ArrayList<QuestionWrapper>(size)
            for (i in 0 until size) {
                questionList.add(QuestionWrapper.CREATOR.createFromParcel(parcel))
            }
            return QuestionData(voteId, singleSend, userAlreadyVoted, canVote, votingStatus, questionList)
        }

        override fun newArray(size: Int): Array<QuestionData?> {
            return arrayOfNulls(size)
        }
    }
}
