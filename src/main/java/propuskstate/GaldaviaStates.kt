package propuskstate

import app.solbebex.HashSetTypeToken

/** The pass (reasons) screens' states: the same base as the reason list and QR states of app.solbebex. */
typealias GaldaviaState = HashSetTypeToken

/** Nothing requested yet. */
object GaldaviaInitialState : HashSetTypeToken()

/** A request is running: the screen shows its progress. */
object GaldaviaLoadingState : HashSetTypeToken()

/** The request ended: the progress goes away. */
object GaldaviaNotLoadingState : HashSetTypeToken()
