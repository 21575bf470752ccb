package app.messages2

import app.cabinet.ScreenState
import app.ui.AlternateConfigMode

// The states the moderation pages publish are ScreenStates: AddressesObserver reads them as such.

/** The moderation request is running: the progress shows. */
object LoadState : ScreenState() {
    init {
        mode = AlternateConfigMode
    }
}

/** The moderation request has ended: the progress goes off (mode stays the content one). */
object ProfileState : ScreenState()

/** The moderation request succeeded. */
class LoadedState : ScreenState()

/** The moderation request failed with a message (the error AddressesObserver shows in a dialog). */
typealias ErrorState = app.drafts.state.ErrorState
