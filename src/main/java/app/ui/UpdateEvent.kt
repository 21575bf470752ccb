package app.ui

/**
 * Bus event telling the pass screens that a pass or QR changed, so they load their data again.
 * Carries no data.
 */
object UpdateEvent
