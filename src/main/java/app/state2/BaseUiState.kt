package app.state2

import app.ui.ConfigHolder

/**
 * Common base of this screen's states.
 */
abstract class BaseUiState : ConfigHolder()

/**
 * States that carry no data.
 */
object BaseUiStates {
    /**
     * Before anything has been loaded.
     */
    @JvmField
    val INITIAL: BaseUiState = object : BaseUiState() {}
}
