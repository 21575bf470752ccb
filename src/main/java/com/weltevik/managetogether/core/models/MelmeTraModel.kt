/*
 * Carries an optional VoteCardWrapper, an optional IdeaCard and a VoteCardType through a Parcel.
 * The vote is written as a 0/1 presence flag followed by its own fields, the idea card goes
 * through Java serialization, and the type is written as its enum name. The parcel constructor
 * reads these three parts back in that same order.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

/**
 * All fields default, so MelmeTraModel() yields no vote, no crowd card and type COMPLETED.
 */
data class MelmeTraModel(
    val vote: VoteCardWrapper? = null,
    val crowd: IdeaCard? = null,
    val type: VoteCardType = VoteCardType.COMPLETED
): Parcelable {
    /**
     * Reads must follow the order used by writeToParcel. A null type string fails on !!, and a
     * name that matches no VoteCardType constant makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else VoteCardWrapper.CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as IdeaCard?,
        VoteCardType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int): Unit {
        // A flag of 0 stands alone, with no vote fields after it, so the reader skips straight to
        // the idea card.
        if (vote == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            vote.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(crowd)
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<MelmeTraModel> {
            override fun createFromParcel(parcel: Parcel) = MelmeTraModel(parcel)
            override fun newArray(size: Int): Array<MelmeTraModel?> = arrayOfNulls(size)
        }
    }
}
