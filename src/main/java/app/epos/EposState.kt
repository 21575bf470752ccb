package app.epos

import app.ui.ConfigHolder

/**
 * Common base of the EPOS history screen's states.
 */
abstract class EposState : ConfigHolder()

/**
 * Before the history has been loaded.
 */
object InitialState : EposState()
