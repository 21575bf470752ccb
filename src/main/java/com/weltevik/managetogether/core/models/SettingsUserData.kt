/*
 * Carries one user setting from Gson (a type id, its name and description) along with the user's
 * integer value, which setUserVal can replace later. The object can cross Android component
 * boundaries as a Parcelable, and list diffing sees it as a DiffItem whose getId returns the type
 * id.
 */
package com.weltevik.managetogether.core.models

import adapterdelegates.DiffItem
import com.google.gson.annotations.SerializedName as b
import android.os.Parcel
import android.os.Parcelable

/**
 * typeId is the identity for DiffItem; userVal is mutable, so equals and hashCode change
 * when it is set.
 */
class SettingsUserData(
    @field:b("type_id") private val typeId: Int,
    @field:b("user_val") private var userVal: Int,
    @field:b("type_name") private val typeName: String,
    @field:b("type_descr") private val typeDescr: String,
) : Parcelable, DiffItem {

    override fun getId(): Any {
        return typeId
    }

    /**
     * Compares all four fields, so two items with the same getId but a different userVal are
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingsUserData) return false

        if (typeId != other.typeId) return false
        if (typeName != other.typeName) return false
        if (typeDescr != other.typeDescr) return false
        if (userVal != other.userVal) return false
        return true
    }

    /**
     * Folds the same four fields as equals, each step multiplying by 31, so equal objects always
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = typeId.hashCode()
        result = 31 * result + typeName.hashCode()
        result = 31 * result + typeDescr.hashCode()
        result = 31 * result + userVal.hashCode()
        return result
    }

    override fun toString(): String {
        return "SettingsUserData(typeId=$typeId, typeName=$typeName, typeDescr=$typeDescr, userVal=$userVal)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the type id, name, description, then user value, and createFromParcel must read them
     * back in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(typeId)
        dest.writeString(typeName)
        dest.writeString(typeDescr)
        dest.writeInt(userVal)
    }

    fun getTypeName(): String {
        return typeName
    }

    fun getTypeId(): Int {
        return typeId
    }

    fun getTypeDescr(): String {
        return typeDescr
    }

    fun getUserVal(): Int {
        return userVal
    }

    fun setUserVal(userData: Int) {
        userVal = userData
    }

    companion object CREATOR : Parcelable.Creator<SettingsUserData> {
        /**
         * Named arguments are needed because the read order (id, name, description, value) differs
         * from the constructor order, where userVal comes second; a null string read here makes
         * the not-null assertion throw.
         */
        override fun createFromParcel(parcel: Parcel): SettingsUserData {
            return SettingsUserData(
                typeId = parcel.readInt(),
                typeName = parcel.readString()!!,
                typeDescr = parcel.readString()!!,
                userVal = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SettingsUserData?> {
            return arrayOfNulls(size)
        }
    }
}
