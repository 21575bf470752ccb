/*
 * Wraps one GetTransportEvacuationData as a Parcelable. Its parcel contents are exactly the
 * wrapped object's parcel contents, with nothing added before or after.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

data class ZalroVelResultSpec(val getTransportEvacuationData: GetTransportEvacuationData) :
    Parcelable {
    /**
     * Delegates writing to the wrapped object, so reading must use
     * GetTransportEvacuationData.CREATOR for the data to line up.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            getTransportEvacuationData.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZalroVelResultSpec> {
        override fun createFromParcel(parcel: Parcel): ZalroVelResultSpec {
            // Rebuilds the wrapped object straight from the same parcel position.
            return ZalroVelResultSpec(
                GetTransportEvacuationData.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<ZalroVelResultSpec?> {
            return arrayOfNulls(size)
        }
    }

}
