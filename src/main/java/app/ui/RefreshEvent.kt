package app.ui

/**
 * Bus event asking the screens that hold data to load it again. Carries no data.
 */
object RefreshEvent
