/*
 * Image source choice as three Parcelable singletons: none, camera and gallery. Each object writes
 * a single int. Its CREATOR reads that int back and returns the same instance, so identity checks
 * and when branches on the sealed type still work after unparceling.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

sealed class AddImageResult() : Parcelable {

    object None : AddImageResult(), Parcelable {
        @JvmField
        val CREATOR: Parcelable.Creator<None> = object : Parcelable.Creator<None> {
            override fun createFromParcel(parcel: Parcel): None {
                // The int is read only to consume what writeToParcel wrote, keeping any following
                // data in the parcel aligned; its value is ignored.
                parcel.readInt()
                return None
            }

            override fun newArray(size: Int): Array<None?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object Camera : AddImageResult(), Parcelable {
        @JvmField
        val CREATOR: Parcelable.Creator<Camera> = object : Parcelable.Creator<Camera> {
            override fun createFromParcel(parcel: Parcel): Camera {
                parcel.readInt()
                return Camera
            }

            override fun newArray(size: Int): Array<Camera?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object Gallery : AddImageResult(), Parcelable {
        @JvmField
        val CREATOR: Parcelable.Creator<Gallery> = object : Parcelable.Creator<Gallery> {
            override fun createFromParcel(parcel: Parcel): Gallery {
                parcel.readInt()
                return Gallery
            }

            override fun newArray(size: Int): Array<Gallery?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }
}
