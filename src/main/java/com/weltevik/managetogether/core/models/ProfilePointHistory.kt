/*
 * Carries a profile's point history, its area rows and a list of notice strings, and moves them
 * across Android parcels by hand. writeToParcel and Creator.createFromParcel must keep the same
 * field order: history list, area list, then strings. Each nullable list is framed by an int
 * presence flag and, when present, its size, and each item is written by its own class. The rules
 * and entries getters just return the stored lists under other names.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class ProfilePointHistory( // вся история баллов Profile
    val pointHistory: List<PointHistory>?,
    val boxItems: List<PointArea>?,
    val noticeCities:List<String>?
): Parcelable{
    // Names the points how-to observer reads: the notice lines and the area rows.
    val rules: List<String>? get() = noticeCities
    val entries: List<PointArea>? get() = boxItems

    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        // A null list writes only the 0 flag, and the reader then skips the size read. Example:
        // two history entries write 1, 2, then each entry's own fields in turn.
        if (pointHistory== null) dest.writeInt(0)
        else
        {
            dest.writeInt(1)
            dest.writeInt(pointHistory.size)
            pointHistory.forEach(
                { item ->
                    item.writeToParcel(dest, flags)
                }
            )
        }
        if (boxItems== null) dest.writeInt(0)
        else
        {
            dest.writeInt(1)
            dest.writeInt(boxItems.size)
            boxItems.forEach(
                { item ->
                    item.writeToParcel(dest, flags)
                }
            )
        }
        // No flag is written here because writeStringList encodes null itself as length -1, which
        // createStringArrayList turns back into null.
        dest.writeStringList(noticeCities)
    }

    override fun describeContents(): Int
    {
        return 0
    }

    class Creator : Parcelable.Creator<ProfilePointHistory> {
        override fun createFromParcel(parcel: Parcel): ProfilePointHistory
        {
            // each list: presence flag, then size, then the items
            return ProfilePointHistory(
                if (parcel.readInt() == 0) null else parcel.readInt().let(
                    { size ->
                        ArrayList<PointHistory>(size).also(
                            { list ->
                                repeat(size) {
                                    // Each read must consume exactly what
                                    // PointHistory.writeToParcel wrote, or the boxItems flag read
                                    // next would land on the wrong bytes.
                                    list.add(PointHistory.CREATOR.createFromParcel(parcel))
                                }
                            }
                        )
                    }
                ),
                if (parcel.readInt() == 0) null else parcel.readInt().let(
                    { size ->
                        ArrayList<PointArea>(size).also(
                            { list ->
                                repeat(size) {
                                    list.add(
                                        PointArea.CREATOR.createFromParcel(
                                            parcel
                                        )
                                    )
                                }
                            }
                        )
                    }
                ),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<ProfilePointHistory?>
        {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfilePointHistory> = Creator()
    }
}
