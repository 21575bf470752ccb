package app.actions

import app.messages2.FilterListener
import app.messages2.FilterViewModel

/**
 * Consumer of a bus event or a response, chosen by [kind]: 4 hands a FilterEvent to the messages
 * screen's view model (its filterHolder tells the screen), 5 hands a filters response to its
 * listener.
 */
class EventHandler(private val owner: Any, private val kind: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            4 -> (owner as FilterViewModel).filterHolder.postValue(value)
            else -> (owner as FilterListener).invoke(value)
        }
    }
}
