/*
 * Carries a failure message as a LoadedResult case, set by IdeaResponseHandler.
 */
package app.dates

data class ErrorState(val message: String) : LoadedResult()
