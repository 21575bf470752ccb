package app.models

import com.weltevik.managetogether.core.models.MessageData

/**
 * The server answered the card request with a message (title and text) instead of a card.
 */
data class MessageState(val messageData: MessageData?) : ServiceCardState()
