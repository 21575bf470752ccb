/*
 * Bundles a VoteCard with an optional list of questions. The card is written first. Then comes 0
 * for a null list, or 1, the size and each question in turn. The reader rebuilds the list as an
 * ArrayList sized in advance, so a null list and an empty list survive the round trip as different
 * values.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

/**
 * @property [voting] Информация о голосовании
 * @property [questions] Информация по вопросам голосования
 */
data class VoteData(
    val voting: VoteCard,
    val questions: List<VoteQuestion>?
): Parcelable {
    constructor(parcel: Parcel) : this(
        VoteCard.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) {
            null
        } else {
            // For example, two questions are stored as 1, 2, q1, q2. An empty list is stored as 1,
            // 0 and reads back as an empty list, not null.
            val size = parcel.readInt()
            ArrayList<VoteQuestion>(size).apply {
                repeat(size) {
                    add(VoteQuestion.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int): Unit {
        voting.writeToParcel(parcel, flags)
        if (questions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(questions.size)
            questions.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<VoteData> {
            override fun createFromParcel(parcel: Parcel) = VoteData(parcel)
            override fun newArray(size: Int): Array<VoteData?> = arrayOfNulls(size)
        }
    }
}
