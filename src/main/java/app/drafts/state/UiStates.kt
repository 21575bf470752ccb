package app.drafts.state

import app.cabinet.ScreenState

/** The block-reason and drafts screens' states share app.cabinet.ScreenState (as [ErrorState] does). */
typealias BaseUiState = ScreenState

/** A request is running (app.cabinet.LoadingState). */
typealias LoadingState = app.cabinet.LoadingState

/** The request finished: the progress goes away. */
object LoadedState : ScreenState()
