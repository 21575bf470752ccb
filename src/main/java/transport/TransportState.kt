package transport

import com.weltevik.managetogether.core.models.GarlaNorDataPay
import com.weltevik.managetogether.core.models.MessageData
import com.weltevik.managetogether.core.models.TransportTravelCard

/** What the transport wallet dialog shows: the card's abonements, a payment to open, an error or a message. */
sealed class TransportState

class TransportLoaded(val travelCard: TransportTravelCard?) : TransportState()

class TransportPaid(val payData: GarlaNorDataPay?) : TransportState()

class TransportError(val error: MessageData?) : TransportState()

class TransportMessage(val message: MessageData?) : TransportState()
