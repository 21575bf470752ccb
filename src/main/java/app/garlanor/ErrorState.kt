/*
 * Carries a failure message as one of the screen's UI states.
 */
package app.garlanor

data class ErrorState(val message: String) : UiState()
