/*
 * Pairs a VoteQuestion with a voted flag and its answer statistics. They are parcelled as the
 * question's own bytes, then the flag as 0 or 1, then the stat count and each stat, and read back
 * in the same order.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

class QuestionWrapper(
    val questionData: VoteQuestion,
    var hasVote: Boolean,
    var answerData: List<VoteQuestionStat>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only sets hasVote to true; nothing here clears it, though the var can still be assigned
     * directly.
     */
    fun markVoted() {
        hasVote = true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        questionData.writeToParcel(parcel, flags)
        parcel.writeInt(if (hasVote) 1 else 0)
        parcel.writeInt(answerData.size)
        answerData.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<QuestionWrapper> {
        override fun createFromParcel(parcel: Parcel): QuestionWrapper {
            val questionData = VoteQuestion.CREATOR.createFromParcel(parcel)
            val hasVote = parcel.readInt() != 0
            val size = parcel.readInt()
            // Capacity is preset from the count read just above.
            val answerData = ArrayList<VoteQuestionStat>(size)
            for (i in 0 until size) {
                answerData.add(VoteQuestionStat.CREATOR.createFromParcel(parcel))
            }
            return QuestionWrapper(questionData, hasVote, answerData)
        }

        override fun newArray(size: Int): Array<QuestionWrapper?> {
            return arrayOfNulls(size)
        }
    }
}
