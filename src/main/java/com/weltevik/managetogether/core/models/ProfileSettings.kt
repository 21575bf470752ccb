/*
 * Bundles a user's activity fields, settings, profile data, visibility options, mailing and push
 * settings, plus three body properties for a date range and a refresh flag. writeToParcel writes
 * the six constructor values in order, then the three body properties. Creator.createFromParcel
 * reads the constructor values to build the object, then assigns the body properties in apply.
 * Every nullable value is framed by an int presence flag, and each list also writes its size. Both
 * sides must keep exactly the same order, because a Parcel holds no field names.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcel
import com.google.gson.annotations.SerializedName
import android.os.Parcelable

data class ProfileSettings( // settings
    val activityFields: List<ActivityField>?,
    val userSettings: UserSettingsData?,
    val userData: ProfileData?,
    val visibilityOptions: List<SettingsVisibilityData>?,
    val userMailings: List<SettingsUserData>?,
    val userPushSettings: List<SettingsUserData>?
) : Parcelable {
    /** The period the settings' codes hold for and whether they renew themselves (the settings sheet reads them). */
    @SerializedName("start_date") var startDate: String? = null
        private set
    /**
     * Body properties like these sit outside the constructor, so the generated equals, hashCode,
     * toString and copy ignore them, and copy() leaves them null.
     */
    @SerializedName("end_date") var endDate: String? = null
        private set
    @SerializedName("refresh_codes") var refreshCodes: Boolean? = null
        private set

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes just 0. Otherwise it writes 1, the size and then each item, e.g.
        // three fields write 1, 3 and three item records.
        if (activityFields == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(activityFields.size)
            activityFields.forEach(
                { item ->
                    item.writeToParcel(dest, flags)
                }
            )
        }
        // A single object gets only the presence flag before its own fields, with no size.
        if (userSettings == null) dest.writeInt(0) else {
            dest.writeInt(1)
            userSettings.writeToParcel(dest, flags)
        }
        if (userData == null) dest.writeInt(0) else {
            dest.writeInt(1)
            userData.writeToParcel(dest, flags)
        }
        if (visibilityOptions == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(visibilityOptions.size)
            visibilityOptions.forEach(
                { item ->
                    item.writeToParcel(dest, flags)
                }
            )
        }
        if (userMailings == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(userMailings.size)
            userMailings.forEach(
                { item ->
                    item.writeToParcel(dest, flags)
                }
            )
        }
        if (userPushSettings == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(userPushSettings.size)
            userPushSettings.forEach(
                { item ->
                    item.writeToParcel(dest, flags)
                }
            )
        }
        // These come after all six constructor values, and writeString stores null itself, so no
        // flag is needed.
        dest.writeString(startDate)
        dest.writeString(endDate)
        // writeValue stores a type tag before the value, so null, true and false all survive, and
        // readValue reads them back.
        dest.writeValue(refreshCodes)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ProfileSettings> {
        override fun createFromParcel(parcel: Parcel): ProfileSettings {
            // each nullable value is preceded by a presence flag, each list also by its size
            return ProfileSettings(
                if (parcel.readInt() == 0) null else parcel.readInt().let(
                    { size ->
                        ArrayList<ActivityField>(size).also(
                            { list ->
                                repeat(
                                    size
                                ) {
                                    // This must consume exactly what ActivityField.writeToParcel
                                    // wrote, or every later flag read would be misaligned.
                                    list.add(
                                        ActivityField.CREATOR.createFromParcel(parcel)
                                    )
                                }
                            }
                        )
                    }
                ),
                if (parcel.readInt() == 0) null else UserSettingsData.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else ProfileData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt().let(
                    { size ->
                        ArrayList<SettingsVisibilityData>(size).also(
                            { list ->
                                repeat(
                                    size
                                ) {
                                    list.add(
                                        SettingsVisibilityData.CREATOR.createFromParcel(
                                            parcel
                                        )
                                    )
                                }
                            }
                        )
                    }
                ),
                if (parcel.readInt() == 0) null else parcel.readInt().let(
                    { size ->
                        ArrayList<SettingsUserData>(size).also(
                            { list ->
                                repeat(
                                    size
                                ) {
                                    list.add(
                                        SettingsUserData.CREATOR.createFromParcel(parcel)
                                    )
                                }
                            }
                        )
                    }
                ),
                if (parcel.readInt() == 0) null else parcel.readInt().let(
                    { size ->
                        ArrayList<SettingsUserData>(size).also(
                            { list ->
                                repeat(
                                    size
                                ) {
                                    // userMailings and userPushSettings have the same item type,
                                    // so only their position in the parcel tells the two lists
                                    // apart.
                                    list.add(
                                        SettingsUserData.CREATOR.createFromParcel(parcel)
                                    )
                                }
                            }
                        )
                    }
                )
            ).apply {
                // apply runs after all six constructor arguments have been read, so these reads
                // follow the lists, matching the write order. The private setters are reachable
                // because Creator is nested inside the class.
                startDate = parcel.readString()
                endDate = parcel.readString()
                // The cast throws if the parcel holds a non-Boolean value at this position.
                refreshCodes = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
            }
        }

        override fun newArray(size: Int): Array<ProfileSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileSettings> = Creator()
    }
}
