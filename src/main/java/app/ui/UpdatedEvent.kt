package app.ui

/**
 * Tells the screen that the data it shows has been updated. Carries no data.
 */
object UpdatedEvent
