/*
 * Vote card whose fields keep their snake_case names, as the shown code has them. Integer flags
 * equal to 1 are turned into Boolean properties, and alias getters give the same values under
 * camelCase names. Parcelling writes each field in declaration order. preview_id and voting_params
 * each get a 0/1 presence flag, while preview_params is always present and written with no flag.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class VoteCard(
    val voting_id: Int,
    val voting_dt_beg_str: String,
    val voting_dt_end_str: String,
    val preview_id: Int?,
    val preview_title: String?,
    val preview_text: String?,
    val sign_user_voted: Int,
    val sign_voting_open: Int,
    val esia_required: Int,
    val voting_status: String?,
    val preview_params: VotingPreviewParams,
    val voting_params: VotingParams?
): Parcelable {
    /**
     * Only exactly 1 counts as true, so 0, 2 or -1 all give false.
     */
    val isEsiaRequired: Boolean
        get() = esia_required == 1
    /**
     * Gives false when voting_params is null as well as when mobile_display is anything other than
     * 1.
     */
    val isVotingParamsActive: Boolean
        get() = voting_params?.mobile_display == 1
    val isSignUserVoted: Boolean
        get() = sign_user_voted == 1

    // The same fields under the names the vote screens read them by.
    val id get() = voting_id
    /**
     * id and votingId both return voting_id, and status and votingStatus both return
     * voting_status, so each pair always agrees.
     */
    val votingId get() = voting_id
    val status get() = voting_status
    val votingStatus get() = voting_status
    val isVoted get() = isSignUserVoted
    val votingParams get() = voting_params

    /**
     * Reads in the order writeToParcel writes. Both date strings use !!, so a null written there
     * throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        VotingPreviewParams.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) {
            // A non-zero flag means a VotingParams follows directly in the parcel.
            VotingParams.CREATOR.createFromParcel(parcel)
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int): Unit {
        parcel.writeInt(voting_id)
        parcel.writeString(voting_dt_beg_str)
        parcel.writeString(voting_dt_end_str)
        // For example, a preview_id of 7 writes 1 and then 7, while null writes only 0.
        if (preview_id != null) {
            parcel.writeInt(1)
            parcel.writeInt(preview_id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(preview_title)
        parcel.writeString(preview_text)
        parcel.writeInt(sign_user_voted)
        parcel.writeInt(sign_voting_open)
        parcel.writeInt(esia_required)
        parcel.writeString(voting_status)
        // Written with no presence flag because it is non-null, which is why the constructor calls
        // createFromParcel on it directly.
        preview_params.writeToParcel(parcel, flags)
        if (voting_params == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            voting_params.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<VoteCard> {
            override fun createFromParcel(parcel: Parcel) = VoteCard(parcel)
            override fun newArray(size: Int): Array<VoteCard?> = arrayOfNulls(size)
        }
    }
}
