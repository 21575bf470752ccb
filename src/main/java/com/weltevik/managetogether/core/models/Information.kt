/*
 * Parcelable DiffItem model of an information entry with an id, a title and a link. The idInfo
 * property is filled from the JSON key id through the aliased Gson annotation. Both parcel methods
 * use the order idInfo, title, link.
 */
package com.weltevik.managetogether.core.models

import com.google.gson.annotations.SerializedName as b
import adapterdelegates.DiffItem
import android.os.Parcel
import android.os.Parcelable

data class Information (
    @b("id")
    var idInfo: String,
    var title: String,
    var link: String
) : DiffItem,Parcelable {
    /**
     * The no-argument form fills all three fields with empty strings.
     */
    constructor() : this("", "", "")

    /**
     * The !! assertions throw if the parcel holds a null string at any of the three positions.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    /**
     * Identity for DiffItem is the "id" field, not title or link.
     */
    override fun getId(): Any {
        return idInfo
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idInfo)
        parcel.writeString(title)
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Information> {
        override fun createFromParcel(parcel: Parcel): Information {
            return Information(parcel)
        }

        override fun newArray(size: Int): Array<Information?> {
            return arrayOfNulls(size)
        }
    }
}
