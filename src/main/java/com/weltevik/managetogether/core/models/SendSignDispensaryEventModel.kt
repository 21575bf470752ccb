/*
 * Holds the poll type and event id sent together as one request body, with Gson field names given
 * through the aliased SerializedName annotation. The constructor copies both arguments into the
 * private fields, and equals, hashCode and toString cover both fields, with a null event id
 * hashing as 0.
 */
package com.weltevik.managetogether.core.models

import com.google.gson.annotations.SerializedName as b

class SendSignDispensaryEventModel(
    eventId: Int?,
    pollType: String,
) {
    @b("poll_type")
    private var pollType: String

    @b("event_id")
    private var eventId: Int?

    init {
        this.eventId = eventId
        this.pollType = pollType
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendSignDispensaryEventModel) return false

        if (pollType != other.pollType) return false
        if (eventId != other.eventId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pollType.hashCode()
        result = 31 * result + (eventId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SendSignDispensaryEventModel(pollType=${pollType}, eventId=$eventId)"
    }


}
