/*
 * Carries a vote's content, which is optional text, image strings, lists of people, presentations
 * and links, and two optional integer settings, through an Android Parcel. writeToParcel writes
 * the fields in declaration order, and CREATOR reads them back in that same order. Each nested
 * list and each Int is preceded by a 0/1 presence marker so that null survives the round trip. Any
 * change to one side's order or markers must be made on the other side too.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class VotingParams(
    val text: String?,
    val images: List<String>?,
    val people: List<VotePeople>?,
    val presentations: List<VotePresentation>?,
    val links: List<VoteLink>?,
    val mobile_display: Int?,
    val voting_single_send: Int?
) : Parcelable {
    val isVotingSingleSend: Boolean
        get() {
            // A null voting_single_send counts as false, and only exactly 1 gives true, so 0, 2 or
            // -1 all give false.
            val currentPrinter = voting_single_send ?: return false

            return currentPrinter == 1
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // writeStringList records null by itself, so images need no separate marker, and
        // createStringArrayList restores that null.
        parcel.writeStringList(images)
        // The layout is marker, size, then each element's own fields. Two people write 1, 2,
        // person one, person two. An empty list writes 1, 0 and reads back empty, not null.
        if (people == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(people.size)
            for (v in people) {
                v.writeToParcel(parcel, flags)
            }
        }
        if (presentations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(presentations.size)
            for (v in presentations) {
                v.writeToParcel(parcel, flags)
            }
        }
        if (links == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(links.size)
            for (v in links) {
                v.writeToParcel(parcel, flags)
            }
        }
        // With the marker, null writes 0 while the value 0 writes 1, 0, so the two stay distinct.
        if (mobile_display == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mobile_display)
        }
        if (voting_single_send == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(voting_single_send)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VotingParams> = object : Parcelable.Creator<VotingParams> {
            override fun createFromParcel(parcel: Parcel): VotingParams {
                // Kotlin evaluates these arguments left to right, so each read consumes the parcel
                // in the exact order writeToParcel wrote it. A mismatch shifts every later value.
                return VotingParams(
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0) null else ArrayList<VotePeople>().apply {
                        // The count read here decides how many element reads follow before the
                        // next field's marker.
                        repeat(parcel.readInt()) {
                            add(VotePeople.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else ArrayList<VotePresentation>().apply {
                        repeat(parcel.readInt()) {
                            add(VotePresentation.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else ArrayList<VoteLink>().apply {
                        repeat(parcel.readInt()) {
                            add(VoteLink.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<VotingParams?> = arrayOfNulls(size)
        }
    }
}
