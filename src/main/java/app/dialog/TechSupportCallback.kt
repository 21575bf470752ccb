package app.dialog

/** A result callback of a request whose result is unused: takes the value or the error. */
typealias TechSupportCallback = (Any?) -> Any?
