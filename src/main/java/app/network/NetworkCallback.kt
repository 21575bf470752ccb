package app.network

/** A result callback of a network request (onSubscribe, onError, ...): takes the value, its result is unused. */
typealias NetworkCallback = (Any?) -> Any?
