package app.company

import app.ui.ConfigHolder

/**
 * Common base type of the company screens' states.
 */
abstract class GaldaviaState : ConfigHolder()
