package app.valbetra

/**
 * Every field is optional; an error state may carry no text at all.
 */
data class ErrorState(val errorMessage: String? = null, val title: String? = null, val text: String? = null) : ViewState()
