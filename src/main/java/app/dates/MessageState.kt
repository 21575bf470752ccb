/*
 * Carries a success message as a LoadedResult case, built when a ProblemResponse has status 1.
 */
package app.dates

data class MessageState(val message: String) : LoadedResult()
