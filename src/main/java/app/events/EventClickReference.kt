package app.events

import androidx.fragment.app.Fragment

/**
 * The click reference the events list adapter is built with (ActionDispatcher 1): it stands for
 * [receiver]'s `name` (onClickItem(EventResponse, Int)), which opens the event's card the way the
 * fragment's own list does (EventResponseHandler mode 0).
 */
class EventClickReference(
    val arity: Int,
    receiver: Any?,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int
) : EventResponseHandler(receiver as Fragment, 0)
