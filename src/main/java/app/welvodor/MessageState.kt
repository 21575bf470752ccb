package app.welvodor

import com.weltevik.managetogether.core.models.MessageData

/** The scanned code was refused: the server's message about it. */
class MessageState(val data: MessageData?) : LoadState()
