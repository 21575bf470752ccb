package app.navigation

import app.screens.AppScreen
import app.screens.EposOrMessageScreen
import app.screens.ProblemResult
import com.weltevik.managetogether.core.models.MapObjectData
import com.weltevik.managetogether.core.models.MessageWrapper
import com.weltevik.managetogether.core.models.Problem

/** The screens the message lists open: one message's card, and the form for a new message. */
object ScreenRoute {
    /** The card of [message] (its comments and answers). */
    @Suppress("FunctionName")
    fun ScreenCurrentMessage(message: MessageWrapper): AppScreen = EposOrMessageScreen(message, null)

    /** A new message's form, with no place chosen yet. */
    val ScreenCreateEditMessage: AppScreen
        get() = ProblemResult(false, Problem(mapObjectData = MapObjectData()), null, 12)
}
