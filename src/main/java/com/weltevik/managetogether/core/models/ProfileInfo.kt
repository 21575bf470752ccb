/*
 * Gathers the data a profile screen shows and parcels it by hand. avatarTexts is written as a
 * count followed by each item. Every other nullable field except userActivityStat gets an int
 * presence flag (1 or 0), and lists also add a size. userActivityStat goes through Java
 * serialization. createFromParcel reads the same sequence in argument order, so a change to either
 * side must be mirrored in the other.
 */
package com.weltevik.managetogether.core.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class ProfileInfo (
    val avatarTexts: List<AvatarData>,
    val isMyProfile: Boolean?,
    val achieves: List<ProfileAchieve>?,
    val stats: ProfileStats?,
    val rank: ProfileRank?,
    val ranks: List<ProfileRankData>?,
    val avatar: ProfileAvatar?,
    val userData: ProfileData?,
    val stateData: ProfileStateData?,
    val userActivityStat: UserActivityStat?,
): Parcelable {
    /** The profile block and the state block under the names the forms read. */
    val profile: ProfileData? get() = userData
    val state: ProfileStateData? get() = stateData

    override fun writeToParcel(dest: Parcel, flag: Int) = with(dest) {
        // avatarTexts is non-nullable, so it gets no presence flag; an empty list writes only a 0
        // count.
        writeInt(avatarTexts.size)
        avatarTexts.forEach { it.writeToParcel(dest, flag) }
        if(isMyProfile != null){
            writeInt(1)
            // isMyProfile takes two ints when present: false writes 1 then 0, true writes 1 then
            // 1, and null writes just 0.
            writeInt(if(isMyProfile) 1 else 0)
        }else{
            writeInt(0)
        }
        if(achieves != null){
            writeInt(1)
            writeInt(achieves.size)
            achieves.forEach { it.writeToParcel(dest, flag) }
        }else{
            writeInt(0)
        }
        if(stats != null){
            writeInt(1)
            stats.writeToParcel(dest, flag)
        }else{
            writeInt(0)
        }
        if(rank != null){
            writeInt(1)
            rank.writeToParcel(dest, flag)
        }else{
            writeInt(0)
        }
        if(ranks != null){
            writeInt(1)
            writeInt(ranks.size)
            ranks.forEach { it.writeToParcel(dest, flag) }
        }else{
            writeInt(0)
        }

        if(avatar != null){
            writeInt(1)
            avatar.writeToParcel(dest, flag)
        }else{
            writeInt(0)
        }

        if(userData != null){
            writeInt(1)
            userData.writeToParcel(dest, flag)
        }else{
            writeInt(0)
        }

        if(stateData != null){
            writeInt(1)
            stateData.writeToParcel(dest, flag)
        }else{
            writeInt(0)
        }
        // writeSerializable carries null itself, so no flag is written; it takes a Serializable,
        // so UserActivityStat must implement it.
        writeSerializable(userActivityStat)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ProfileInfo> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Kotlin evaluates constructor arguments left to right, so these reads happen in
            // exactly the order writeToParcel wrote them.
            ProfileInfo(
                List(parcel.readInt()) { parcelableCreator<AvatarData>().createFromParcel(parcel) },
                if (readInt() == 0) null else (readInt() != 0),
                if(readInt() == 0) null else List(parcel.readInt()) { ProfileAchieve.createFromParcel(parcel) },
                if(readInt() == 0) null else ProfileStats.createFromParcel(parcel),
                if(readInt() == 0) null else ProfileRank.CREATOR.createFromParcel(parcel),
                if(readInt() == 0) null else List(parcel.readInt()) { ProfileRankData.CREATOR.createFromParcel(parcel) },
                if(readInt() == 0) null else ProfileAvatar.createFromParcel(parcel),
                if(readInt() == 0) null else ProfileData.createFromParcel(parcel),
                if(readInt() == 0) null else ProfileStateData.CREATOR.createFromParcel(parcel),
                readSerializable() as UserActivityStat?,
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<ProfileInfo?>(size)
    }
}
