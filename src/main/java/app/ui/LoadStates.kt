package app.ui

/** The progress state (AlternateConfigMode) under the name the map observers compare with. */
val Loading: LoadState get() = AlternateConfigMode

/** The loaded state, LoadingStatus.SUCCESS, under the name the map observers compare with. */
val Loaded: LoadState get() = LoadingStatus.SUCCESS
