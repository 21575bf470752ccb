package app.project

import com.weltevik.managetogether.core.models.AvailableAmountResponse
import com.weltevik.managetogether.core.models.GarlaNorDataPay
import com.weltevik.managetogether.core.models.MessageData

/** The card refill dialog's states: the amounts offered, a payment to open, or an error. */
sealed class PayState

class AmountsLoaded(val response: AvailableAmountResponse?) : PayState()

class PaySuccess(val data: GarlaNorDataPay?) : PayState()

class PayError(val message: MessageData?) : PayState()

/** The payment page to open. */
val GarlaNorDataPay.url: String? get() = paymentUrl
