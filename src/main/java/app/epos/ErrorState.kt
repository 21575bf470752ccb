/*
 * Carries the message that EposFragment shows in a dialog.
 */
package app.epos

data class ErrorState(val message: String) : EposState()
