/*
 * One calendar day with its date, event count and event ids, read from JSON through Gson.
 */
package com.weltevik.managetogether.core.models

import com.google.gson.annotations.SerializedName

data class SingleCalendar (

        @field:SerializedName("count_events")
        var countEvents : Int =  0,

        var date : String? = null,

        var events : List<EventsInCalendar>?  = null
){
    /**
     * Derived from countEvents alone; the events list is not checked.
     */
    val hasEvents: Boolean
        get() = countEvents > 0

    data class EventsInCalendar (
            @field:SerializedName("event_id")
            var eventId: Int
    )


}
