/*
 * Sealed set of Parcelable payloads; each wraps a list, except MapLegend, which holds nothing.
 * Each list subtype writes the list size and then the items, and reads them back in the same order
 * into an ArrayList presized to that count. Items are parcelled with their own writeToParcel and
 * CREATOR or, for map objects and categories, through Java serialization. MapLegend is a singleton
 * that writes one int. Nothing written identifies the subtype, so the data can only be read back
 * by the matching subtype's CREATOR.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import android.os.Parcelable

sealed class AdapterType : Parcelable {

    data class AvailableServiceType(
        val listServices: List<DigitalExternalSystems>
    ) : AdapterType() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The size prefix tells createFromParcel how many items follow. For two services the
            // parcel holds 2, then the first item's fields, then the second's.
            parcel.writeInt(listServices.size)
            for (item in listServices) {
                item.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<AvailableServiceType> {
            override fun createFromParcel(parcel: Parcel): AvailableServiceType {
                // The count is read first, and the loop calls DigitalExternalSystems.CREATOR
                // exactly that many times, so each item's fields are consumed in the order they
                // were written.
                val size = parcel.readInt()
                val list = ArrayList<DigitalExternalSystems>(size)
                for (i in 0 until size) {
                    list.add(DigitalExternalSystems.CREATOR.createFromParcel(parcel))
                }
                return AvailableServiceType(list)
            }

            override fun newArray(size: Int): Array<AvailableServiceType?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class OpenDataObjectsInfoType(
        val listServices: List<MapObjectData>
    ) : AdapterType() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(listServices.size)
            for (item in listServices) {
                // These items are written with writeSerializable rather than as Parcelables, so
                // createFromParcel must use readSerializable and cast the result back.
                parcel.writeSerializable(item)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<OpenDataObjectsInfoType> {
            override fun createFromParcel(parcel: Parcel): OpenDataObjectsInfoType {
                val size = parcel.readInt()
                val list = ArrayList<MapObjectData>(size)
                for (i in 0 until size) {
                    // The cast throws ClassCastException if the deserialized object is not a
                    // MapObjectData.
                    list.add(parcel.readSerializable() as MapObjectData)
                }
                return OpenDataObjectsInfoType(list)
            }

            override fun newArray(size: Int): Array<OpenDataObjectsInfoType?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class OpenDataFilterCategory(
        val categoryObject: List<CategoryObject>,
        val selectedCategoryId: Int
    ) : AdapterType() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(categoryObject.size)
            for (item in categoryObject) {
                parcel.writeSerializable(item)
            }
            // The selected id is written after all category items.
            parcel.writeInt(selectedCategoryId)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<OpenDataFilterCategory> {
            override fun createFromParcel(parcel: Parcel): OpenDataFilterCategory {
                val size = parcel.readInt()
                val list = ArrayList<CategoryObject>(size)
                for (i in 0 until size) {
                    list.add(parcel.readSerializable() as CategoryObject)
                }
                // This readInt() runs after the loop, matching the write order. For example, two
                // categories and id 5 are read as 2, item, item, 5.
                return OpenDataFilterCategory(list, parcel.readInt())
            }

            override fun newArray(size: Int): Array<OpenDataFilterCategory?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class OpenDataLegendType(
        val legendData: List<OpenDataLegend>
    ) : AdapterType() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(legendData.size)
            for (item in legendData) {
                item.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<OpenDataLegendType> {
            override fun createFromParcel(parcel: Parcel): OpenDataLegendType {
                val size = parcel.readInt()
                val list = ArrayList<OpenDataLegend>(size)
                for (i in 0 until size) {
                    list.add(OpenDataLegend.CREATOR.createFromParcel(parcel))
                }
                return OpenDataLegendType(list)
            }

            override fun newArray(size: Int): Array<OpenDataLegendType?> {
                return arrayOfNulls(size)
            }
        }
    }

    object MapLegend : AdapterType(), Parcelable {
        @JvmField
        val CREATOR: Parcelable.Creator<MapLegend> = object : Parcelable.Creator<MapLegend> {
            override fun createFromParcel(parcel: Parcel): MapLegend {
                // Consumes the int written by writeToParcel and returns the one shared instance.
                parcel.readInt()
                return MapLegend
            }

            override fun newArray(size: Int): Array<MapLegend?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The constant gives the object a fixed one-int footprint, which createFromParcel
            // reads back and ignores.
            parcel.writeInt(1)
        }
    }

    data class UserRank(
        val rankList: List<ProfileRankData>
    ) : AdapterType() {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(rankList.size)
            for (item in rankList) {
                item.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<UserRank> {
            override fun createFromParcel(parcel: Parcel): UserRank {
                val size = parcel.readInt()
                val list = ArrayList<ProfileRankData>(size)
                for (i in 0 until size) {
                    // ProfileRankData items are written by their own writeToParcel, so each one is
                    // read back with one CREATOR call.
                    list.add(ProfileRankData.CREATOR.createFromParcel(parcel))
                }
                return UserRank(list)
            }

            override fun newArray(size: Int): Array<UserRank?> {
                return arrayOfNulls(size)
            }
        }
    }
}
