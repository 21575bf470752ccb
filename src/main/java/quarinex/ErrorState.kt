/*
 * Screen state holding a message to show, such as the registration error.
 */
package quarinex

data class ErrorState(val message:String):UiState()
