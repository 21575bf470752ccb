package app.ui

/** The plain screen state (a screen that keeps nothing beyond its load mode). */
typealias BaseUiState = ConfigHolder
