package app.messages2

import app.ui.AlternateConfigMode
import app.ui.ConfigHolder

/** The moderation request is running: the progress shows. */
object LoadState : ConfigHolder() {
    init {
        mode = AlternateConfigMode
    }
}

/** The moderation request has ended: the progress goes off (mode stays the content one). */
object ProfileState : ConfigHolder()

/** The moderation request succeeded. */
class LoadedState : ConfigHolder()

/** The moderation request failed with [message]. */
data class ErrorState(val message: String) : ConfigHolder()
