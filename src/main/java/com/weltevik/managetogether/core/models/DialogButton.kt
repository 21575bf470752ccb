/*
 * Holds a dialog button's title and colour and makes it Parcelable by hand. The title and the
 * colour's enum name are written as two strings and read back in the same order.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class DialogButton(val title: String, val color: DialogButtonColor): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(color.name)
    }

    companion object CREATOR : Parcelable.Creator<DialogButton> {
        /**
         * Both strings must be present and the name must match a DialogButtonColor constant, or
         * else !! or valueOf throws.
         */
        override fun createFromParcel(source: Parcel): DialogButton? {
            return DialogButton(
                source.readString()!!,
                DialogButtonColor.valueOf(source.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<DialogButton?> {
            return arrayOfNulls(size)
        }
    }
}
