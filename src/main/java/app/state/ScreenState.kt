package app.state

import app.ui.ConfigHolder

/** The state of the status screen (StatusViewModel); DEFAULT until the screen is shown. */
open class ScreenState : ConfigHolder() {
    companion object {
        @JvmField val DEFAULT = ScreenState()
    }
}
