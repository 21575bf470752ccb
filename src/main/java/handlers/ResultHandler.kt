package handlers

/** A home screen result handler: takes a request's result (CallbackDispatcher in app.home hands it the value). */
typealias ResultHandler = (Any?) -> Any?
