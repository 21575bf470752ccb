package app.drafts.state

/**
 * Screen state carrying an error message.
 */
data class ErrorState(val message: String) : ScreenState()
