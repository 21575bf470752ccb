package com.weltevik.managetogether.core.models

/**
 * A page of events; events defaults to null, so an absent list stays null, not empty.
 */
data class ExternalEventsResponse(
    var events: List<EventResponse>? = null
)
