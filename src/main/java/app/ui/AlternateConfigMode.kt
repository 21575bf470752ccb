package app.ui

/**
 * The loading mode; one shared instance (AlternateConfigMode from Java).
 */
object AlternateConfigMode : LoadState()
