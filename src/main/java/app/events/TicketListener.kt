package app.events

import com.weltevik.managetogether.core.models.EventResponse

/** A tap on a ticket row: its position and its event. */
fun interface TicketListener {
    fun onLongClick(position: Int, response: EventResponse)
}
