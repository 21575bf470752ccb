/*
 * Holds one voting question (id, title, text, the user's voted flag, its params and two lists of
 * answer stats) and moves it through an Android Parcel. writeToParcel and the Parcel constructor
 * must match field by field, in the same order. Each nullable value is written as a 1 or 0
 * presence marker, followed by the value only when the marker is 1. Each list adds its size after
 * the marker. QuestionParams and VoteQuestionStat write their own fields inline, so their layouts
 * are part of this one.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class VoteQuestion(
    private val question_id: Int,
    private val question_title: String?,
    private val question_text: String?,
    private val sign_user_voted: Int?,
    private val question_params: QuestionParams?,
    private val question_answers: List<VoteQuestionStat>?,
    private val stats: List<VoteQuestionStat>?,
) : Parcelable {
    val questionId: Int
        get() = question_id
    val questionTitle: String?
        get() = question_title
    val questionText: String?
        get() = question_text
    /**
     * Only an exact 1 counts as voted; null, 0 or any other number gives false.
     */
    val isSignUserVoted: Boolean
        get() = sign_user_voted != null && sign_user_voted == 1
    val questionParams: QuestionParams?
        get() = question_params
    val questionAnswers: List<VoteQuestionStat>?
        get() = question_answers

    // Lists are stored as a size followed by the items, with no per-item markers
    constructor(parcelIn: Parcel) : this(parcelIn.readInt(), parcelIn.readString(), parcelIn.readString(), if (parcelIn.readInt() == 0) null else parcelIn.readInt(), if (parcelIn.readInt() == 0) null else QuestionParams.CREATOR.createFromParcel(parcelIn), if (parcelIn.readInt() == 0) null else List(parcelIn.readInt()) { VoteQuestionStat.CREATOR.createFromParcel(parcelIn) }, if (parcelIn.readInt() == 0) null else List(parcelIn.readInt()) { VoteQuestionStat.CREATOR.createFromParcel(parcelIn) })

    /**
     * Same value as isSignUserVoted, under a second name.
     */
    val signUserVoted get() = isSignUserVoted

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.question_id)
        parcel.writeString(this.question_title)
        parcel.writeString(this.question_text)
        // Writes marker 1 then the value, or 0 alone for null; the constructor reads the marker
        // first to choose between null and a second readInt.
        if (this.sign_user_voted != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.sign_user_voted)
        } else parcel.writeInt(0)
        if (this.question_params != null) {
            parcel.writeInt(1)
            this.question_params.writeToParcel(parcel, flags)
        } else parcel.writeInt(0)
        // Two answers write 1, 2, then each answer's fields. An empty list writes 1, 0 and reads
        // back as an empty list, not null.
        if (this.question_answers != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.question_answers.size)
            for (answer in this.question_answers) answer.writeToParcel(parcel, flags)
        } else parcel.writeInt(0)
        if (this.stats != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.stats.size)
            for (stat in this.stats) stat.writeToParcel(parcel, flags)
        } else parcel.writeInt(0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoteQuestion>

        init {
            CREATOR = object : Parcelable.Creator<VoteQuestion> {
                override fun createFromParcel(parcel: Parcel) = VoteQuestion(parcel)
                override fun newArray(size: Int) = arrayOfNulls<VoteQuestion>(size)
            }
        }
    }
}
