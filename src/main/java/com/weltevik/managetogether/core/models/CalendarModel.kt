/*
 * Calendar days, events and month name, each of them nullable.
 */
package com.weltevik.managetogether.core.models

data class CalendarModel(
    val calendar: List<SingleCalendar>?,
    val events: List<EventResponse>?,
    val monthName: String?
) {
    /**
     * Matches part of the date text; no match or a null list gives a default SingleCalendar.
     */
    fun findCalendarByName(date: String) = calendar?.find {
        it.date?.contains(date) == true
    } ?: SingleCalendar()
}
