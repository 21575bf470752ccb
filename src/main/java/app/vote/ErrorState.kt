/*
 * Carries a message as the failure state of the vote details screen.
 */
package app.vote

data class ErrorState(val message: String) : VoteDetailsState()
