/*
 * Describes an event and passes it between Android components as a hand-written Parcelable.
 * writeToParcel writes the fields in constructor order, and createFromParcel reads them back in
 * that same order, so the two must always change together. Booleans travel as 1 or 0 ints. Each
 * nullable number, the nullable boolean and the category get a 0/1 presence flag before their
 * value.
 */
package com.weltevik.managetogether.core.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

/**
 * Current entity of Event
 *
 */

data class Event(
    val id: Int,

    val startAt: Long,
    val endAt: Long,

    val images: List<String>?,
    val tags: List<String>,

    val name: String,
    val place: String,
    val description: String,

    val actionUrl: String?,
    val actionTitle: String?,

    private val likeCount: Int,

    val showLike: Boolean,
    val showActionButton: Boolean,
    val ticketCount: Int,
    val participantsLimit: Int?,
    val isAvailableForRegistration: Boolean,
    val isAvailableForCheckIn: Boolean,
    val selfCheckIn: Boolean,
    val checkInByVerifier: Boolean,
    val token: String,
    val checkInDuration: Int,
    val category: EventCategory?,
    val isLongEvent: Boolean?,
    val period: String?
) : Parcelable {

    /**
     * Gives an empty string for zero likes so no "0" is shown, and "12" for 12 likes; because
     * likeCount is private, outside code sees the count only through this text.
     */
    val likeCountText: String
        get() = if (likeCount == 0) "" else likeCount.toString()

    /**
     * Parcelable needs a static CREATOR, which the companion named CREATOR supplies, to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel): Event {
            // Arguments are read in the exact order writeToParcel writes them; each !! throws if
            // the tags list or a non-null string comes back null.
            return Event(
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcelableCreator<EventCategory>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        // Returns an array of nulls for the caller to fill.
        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeLong(startAt)
        parcel.writeLong(endAt)
        // A null images list is written so that createStringArrayList reads it back as null.
        parcel.writeStringList(images)
        parcel.writeStringList(tags)
        parcel.writeString(name)
        parcel.writeString(place)
        parcel.writeString(description)
        parcel.writeString(actionUrl)
        parcel.writeString(actionTitle)
        parcel.writeInt(likeCount)
        parcel.writeInt(if (showLike) 1 else 0)
        parcel.writeInt(if (showActionButton) 1 else 0)
        parcel.writeInt(ticketCount)
        // A null limit writes only the flag 0; a limit of 50 writes 1, then 50.
        if (participantsLimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(participantsLimit)
        }
        parcel.writeInt(if (isAvailableForRegistration) 1 else 0)
        parcel.writeInt(if (isAvailableForCheckIn) 1 else 0)
        parcel.writeInt(if (selfCheckIn) 1 else 0)
        parcel.writeInt(if (checkInByVerifier) 1 else 0)
        parcel.writeString(token)
        parcel.writeInt(checkInDuration)
        // The category is written inline by its own writeToParcel after the flag, so
        // createFromParcel reads it through parcelableCreator<EventCategory>() at the same position.
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            category.writeToParcel(parcel, flags)
        }
        // A present value takes two ints, the flag 1 and then 1 for true or 0 for false; null
        // writes only 0.
        if (isLongEvent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isLongEvent) 1 else 0)
        }
        // Written last to match the last read; a null period round-trips as null.
        parcel.writeString(period)
    }
}
