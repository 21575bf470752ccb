package app.vote

import app.ui.ConfigHolder

/**
 * Common base of the vote details screen's states.
 */
abstract class VoteDetailsState : ConfigHolder()

/**
 * Before the vote has been requested.
 */
object Init : VoteDetailsState()

/**
 * A request for the vote is running while [isLoading] is true.
 */
data class ProgressState(val isLoading: Boolean) : VoteDetailsState()
