/*
 * Screen state holding a message; as a data class it compares by message.
 */
package app.drafts.state


import app.cabinet.ScreenState
data class ErrorState(val message: String) : ScreenState()
