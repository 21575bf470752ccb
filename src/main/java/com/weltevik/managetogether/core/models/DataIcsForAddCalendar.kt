/*
 * Holds calendar event fields that Gson maps from upper-case iCalendar-style keys, with times
 * stored as Long. The Parcelize plugin makes it Parcelable, so it can travel in a Bundle.
 */
package com.weltevik.managetogether.core.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as Localized
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataIcsForAddCalendar(
    @field:Localized("DTSTART") val dtStart: Long,
    @field:Localized("DTEND") val dtEnd: Long,
    @field:Localized("LOCATION") val location: String,
    @field:Localized("DTSTAMP") val dtStamp: Long,
    @field:Localized("SUMMARY") val summary: String,
    @field:Localized("DESCRIPTION") val description: String,
) : Parcelable
