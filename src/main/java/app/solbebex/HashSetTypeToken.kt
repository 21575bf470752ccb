package app.solbebex

import app.ui.ConfigHolder

/**
 * Common base type of the reason screen's states.
 */
abstract class HashSetTypeToken : ConfigHolder()
