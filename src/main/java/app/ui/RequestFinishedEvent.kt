package app.ui

/** Bus event posted when a company request has finished, whether it succeeded or not. */
object RequestFinishedEvent
