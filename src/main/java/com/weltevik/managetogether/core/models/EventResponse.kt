package com.weltevik.managetogether.core.models

import com.google.gson.annotations.SerializedName as b
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Response model for an event
 *
 */

@Parcelize
data class EventResponse(
        val id: Int,
        var event: Event?,
        var liked: Boolean?,
        var isUserRegistered: Boolean?,
        val message: String?,
        val availableActions: List<String>?,
        @b("system_id")
        val systemId: Long?,
        val name: String?,
        val place: String?,
        val tags: String?,
        val period: String?
) : Parcelable {
    /** The user's status for the event, as the server sends it (4 opens the event's info dialog). */
    @kotlinx.parcelize.IgnoredOnParcel
    var status: Long? = null
}
