package app.status

import app.state.ScreenState
import app.ui.BaseViewModel
import app.ui.ConfigHolder

/** The status screen's view model (DefinitionFactory kind 28); it only holds the screen state. */
class StatusViewModel : BaseViewModel() {
    var state: ScreenState = ScreenState.DEFAULT
    override fun createState(): ConfigHolder = state
}
