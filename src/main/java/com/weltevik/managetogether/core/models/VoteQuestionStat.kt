/*
 * Holds one answer option for a question, with optional vote statistics: a percentage kept as
 * text, three counts, a voted flag and a nested stat of the same type. It is written to a Parcel
 * field by field. Nullable ints and objects get a 1/0 marker before their value, while strings go
 * straight through writeString, which stores null itself. The nested stats value is written and
 * read through this same class, so a chain of stats round-trips until the first 0 marker. The
 * short constructor and withAnswerText build answer-only instances whose stat fields are all null.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class VoteQuestionStat(
    private val answer_id: Int?,
    private val answer_text: String?,
    private val answer_type: String?,
    private val answer_params: AnswerParams?,
    private val prc_votes: String?,
    private val cnt_question: Int?,
    private val cnt_answer: Int?,
    private val cnt_all: Int?,
    private val sign_user_voted: Int?,
    val stats: VoteQuestionStat?
) : Parcelable {
    val answerText: String?
        get() = answer_text
    val answerType: String?
        get() = answer_type
    val answerId: Int?
        get() = answer_id
    val answerParams: AnswerParams?
        get() = answer_params
    val prcVotes: String?
        get() = prc_votes
    val cntAnswer: Int?
        get() = cnt_answer
    /**
     * True only when the raw value is exactly 1; null or any other number gives false.
     */
    val isSignUserVoted: Boolean
        get() = sign_user_voted != null && sign_user_voted == 1

    /**
     * Keeps only the id, text and type; params, percentage, counts, voted flag and nested stats
     * are all set to null.
     */
    constructor(
        answerText: String?,
        answerId: Int?,
        answerType: String?
    ) : this(
        answer_text = answerText,
        answer_id = answerId,
        answer_type = answerType,
        cnt_all = null,
        answer_params = null,
        cnt_answer = null,
        cnt_question = null,
        prc_votes = null,
        sign_user_voted = null,
        stats = null
    )

    /**
     * Builds the copy through the short constructor, so statistics are dropped rather than carried
     * over. A null argument keeps the current text: withAnswerText(null) on an answer with
     * prc_votes "50" gives the same id, text and type but a null prc_votes.
     */
    fun withAnswerText(answerText: String?): VoteQuestionStat {
        return VoteQuestionStat(
            answerText = answerText ?: this.answer_text,
            answerId = this.answer_id,
            answerType = this.answer_type
        )
    }

    constructor(parcelIn: Parcel) : this(if (parcelIn.readInt() == 0) null else parcelIn.readInt(), parcelIn.readString(), parcelIn.readString(), if (parcelIn.readInt() == 0) null else AnswerParams.CREATOR.createFromParcel(parcelIn), parcelIn.readString(), if (parcelIn.readInt() == 0) null else parcelIn.readInt(), if (parcelIn.readInt() == 0) null else parcelIn.readInt(), if (parcelIn.readInt() == 0) null else parcelIn.readInt(), if (parcelIn.readInt() == 0) null else parcelIn.readInt(), if (parcelIn.readInt() == 0) null else CREATOR.createFromParcel(parcelIn))

    /**
     * Write order is id, text, type, params, percentage, cnt_question, cnt_answer, cnt_all, voted
     * flag, nested stats. The Parcel constructor reads its arguments left to right in exactly this
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.answer_id != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.answer_id)
        } else parcel.writeInt(0)
        // Strings carry no marker, since writeString and readString handle null themselves.
        parcel.writeString(this.answer_text)
        parcel.writeString(this.answer_type)
        if (this.answer_params != null) {
            parcel.writeInt(1)
            this.answer_params.writeToParcel(parcel, flags)
        } else parcel.writeInt(0)
        parcel.writeString(this.prc_votes)
        if (this.cnt_question != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.cnt_question)
        } else parcel.writeInt(0)
        if (this.cnt_answer != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.cnt_answer)
        } else parcel.writeInt(0)
        if (this.cnt_all != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.cnt_all)
        } else parcel.writeInt(0)
        if (this.sign_user_voted != null) {
            parcel.writeInt(1)
            parcel.writeInt(this.sign_user_voted)
        } else parcel.writeInt(0)
        // Recurses into the nested stat. Each level adds its own marker, and the chain ends where
        // a 0 is written.
        if (this.stats != null) {
            parcel.writeInt(1)
            this.stats.writeToParcel(parcel, flags)
        } else parcel.writeInt(0)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * Exposed as a static field for Parcel; the constructor above also calls it to read a
         * nested stat.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VoteQuestionStat>

        init {
            CREATOR = object : Parcelable.Creator<VoteQuestionStat> {
                override fun createFromParcel(parcel: Parcel) = VoteQuestionStat(parcel)
                override fun newArray(size: Int) = arrayOfNulls<VoteQuestionStat>(size)
            }
        }
    }
}
