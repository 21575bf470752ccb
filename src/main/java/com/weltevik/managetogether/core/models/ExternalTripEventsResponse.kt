package com.weltevik.managetogether.core.models

/**
 * A page of transport trips (consumed_services for system "esop").
 */
data class ExternalTripEventsResponse(
    var events: List<TripEvent>? = null
)
