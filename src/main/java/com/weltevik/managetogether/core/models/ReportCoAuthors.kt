/*
 * Describes one co-author comment entry, mapped from JSON keys through Gson's @SerializedName, and
 * passed around either as a Parcel or by Java serialization. Nullable numbers go into the parcel
 * behind an int marker: 0 for null, or 1 followed by the value. Strings are written directly, and
 * the personal card is written as a Serializable. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them.
 */
package com.weltevik.managetogether.core.models

import adapterdelegates.DiffItem
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ReportCoAuthors(
    @SerializedName("comment_id") var commentId: Int? = null,
    @SerializedName("avatar_link") var avatarLink: String? = null,
    @SerializedName("user_fio") val userFio: String? = null,
    @SerializedName("user_rank_name") val userRankName: String? = null,
    @SerializedName("user_author_status") val userAuthorStatus: String? = null,
    @SerializedName("publication_date") val publicationDate: String? = null,
    @SerializedName("quality_rate") val qualityRate: Float? = null,
    @SerializedName("personal_card") val personalCard: PersonalCardUser? = null
) : Parcelable, DiffItem, Serializable {

    /**
     * Mirrors writeToParcel: a zero marker yields null with no further read, otherwise the next
     * int or float is the value; for example, a null id consumes one int and a present id consumes
     * two.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
        parcel.readSerializable() as PersonalCardUser?
    )

    /**
     * Reports the comment id, or 0 when it is absent.
     */
    override fun getId(): Any {
        return commentId ?: 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copied into a local so the smart cast to Int holds, since commentId is a var.
        val id = commentId
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(avatarLink)
        parcel.writeString(userFio)
        parcel.writeString(userRankName)
        parcel.writeString(userAuthorStatus)
        parcel.writeString(publicationDate)
        val rate = qualityRate
        if (rate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(rate)
        }
        parcel.writeSerializable(personalCard)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportCoAuthors> {
        override fun createFromParcel(parcel: Parcel): ReportCoAuthors {
            return ReportCoAuthors(parcel)
        }

        override fun newArray(size: Int): Array<ReportCoAuthors?> {
            return arrayOfNulls(size)
        }
    }
}
