/*
 * Holds one news item with optional links to the previous and next items, and moves it through an
 * Android Parcel. writeToParcel and the Parcel constructor must handle the fields in the same
 * order. CREATOR is what the platform calls to rebuild the item.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class NewsModel(
    val news_id: Int,
    val news_prev_id: Int?,
    val news_next_id: Int?,
    val news_date: String?,
    val news_title: String?,
    val news_text: String?
) : Parcelable {
    /**
     * Reads the fields back in write order. Each nullable id arrives as a flag int: 0 means null,
     * and any other value means the next int is the id.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt().let { if (it == 0) null else it.let { parcel.readInt() } },
        parcel.readInt().let { if (it == 0) null else it.let { parcel.readInt() } },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(news_id)
        // A bare Int can't carry null, so a 0/1 marker goes first. For example, prev id 5 writes 1
        // then 5, while a null prev id writes only 0.
        if (news_prev_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(news_prev_id)
        }
        if (news_next_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(news_next_id)
        }
        parcel.writeString(news_date)
        parcel.writeString(news_title)
        parcel.writeString(news_text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewsModel> {
        override fun createFromParcel(parcel: Parcel): NewsModel {
            return NewsModel(parcel)
        }

        override fun newArray(size: Int): Array<NewsModel?> {
            return arrayOfNulls(size)
        }
    }
}
