package app.ui

/**
 * The mode a screen state is in (ConfigHolder.mode): DefaultConfigMode shows the content,
 * AlternateConfigMode shows the progress.
 */
abstract class LoadState
