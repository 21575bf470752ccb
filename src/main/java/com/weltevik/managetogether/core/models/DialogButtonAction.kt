/*
 * Holds a dialog button's title together with a callback. It becomes Parcelable by writing the
 * title as a string and then the callback as a Serializable object.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class DialogButtonAction(var title: String, var action: (Any) -> Unit): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeSerializable(action as Serializable)
    }

    companion object CREATOR : Parcelable.Creator<DialogButtonAction> {
        /**
         * Reads the title first and the callback second, which matches the order used in
         * writeToParcel.
         */
        override fun createFromParcel(source: Parcel): DialogButtonAction {
            return DialogButtonAction(
                source.readString()!!,
                source.readSerializable() as (Any) -> Unit
            )
        }

        override fun newArray(size: Int): Array<DialogButtonAction?> {
            return arrayOfNulls(size)
        }
    }
}
