package app.cabinet

/**
 * The steps FormResultListener forwards kinds 9 and 10 (log-in) and 11 and 12 (home) to: plain
 * value callbacks; no request in the tree builds a listener of these kinds.
 */
typealias LogInViewModel = (Any) -> Unit

typealias HomeViewModel = (Any) -> Unit
