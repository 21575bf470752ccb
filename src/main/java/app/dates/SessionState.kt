package app.dates

/**
 * A request of the idea screens is running ([active]: its progress dialog shows) or has ended.
 */
data class SessionState(val active: Boolean) : LoadedResult()
