package app.garlanor

import app.ui.ConfigHolder

/**
 * Common base type of GarlaNorViewModel's screen states.
 */
abstract class UiState : ConfigHolder()

/**
 * Before the first request has answered.
 */
object InitialUiState : UiState()
