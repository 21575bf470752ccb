package quarinex

import app.ui.ConfigHolder

/**
 * The states of the pass sign-in screens (AuthViewModel.uiState): the view model hands the current one to its screen.
 */
open class UiState : ConfigHolder()

/** Nothing to show yet. */
object BaseUiState : UiState()

/** A request is running. */
data class LoadingUiState(val loading: Boolean) : UiState()
