package app.adapter.panel

import com.weltevik.managetogether.core.models.MessageData

/**
 * The answer to an order request: the backend's message and status; both null when the request
 * failed (ResultHandler), so OrderActionHandler falls back to its own texts.
 */
class DataState(val messageData: MessageData?, val status: Boolean?) : PanelBase()
