package wallet

import com.weltevik.managetogether.core.models.MessageData
import com.weltevik.managetogether.core.models.PayTravelResponse

/** The fare payment's result: paid (with the trip), refused with a message, or no network. */
sealed class BaseUiState

class SuccessState(val data: PayTravelResponse?) : BaseUiState()

class ErrorState(val message: MessageData?) : BaseUiState()

object NetworkErrorState : BaseUiState()
