package app.screens

/**
 * Bus event that shows (true) or hides (false) a loading state.
 */
data class LoadingEvent(val isLoading: Boolean)
