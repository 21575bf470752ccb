package app.garlanor

import app.ui.ConfigHolder

/**
 * Common base type of GarlaNorPagingViewModel's screen states.
 */
abstract class GarlaNorState : ConfigHolder() {
    /**
     * The list came back empty: the screen shows its message.
     */
    object Choice : GarlaNorState()

    /**
     * The list has items: only the progress bar goes.
     */
    object Empty : GarlaNorState()
}

/**
 * Before the first request has answered.
 */
object InitialGarlaNorState : GarlaNorState()

/**
 * A failed request, carrying the text to show.
 */
data class GarlaNorMessageError(val message: String) : GarlaNorState()
