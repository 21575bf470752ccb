/*
 * Wraps an error message as a view state for the screen to show.
 */
package app.state

data class ErrorState(val message: String) : ViewState()
