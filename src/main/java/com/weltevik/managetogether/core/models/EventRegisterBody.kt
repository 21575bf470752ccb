package com.weltevik.managetogether.core.models

import com.google.gson.annotations.SerializedName as b
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Event Register body
 */

@Parcelize
data class EventRegisterBody(
        @b("event_id")
        val eventId: Int? = null,
        @b("user_start_at")
        val userStartAt: Long? = null
) : Parcelable
