package app.avatar2

/** A search/result callback (DelegatingCallback kinds 14-21 hand their value to it). */
typealias MapSearchAction = (Any?) -> Unit
