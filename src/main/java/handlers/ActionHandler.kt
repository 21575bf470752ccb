package handlers

/** A home screen action handler: takes the value of an action (CallbackDispatcher in app.home hands it the value). */
typealias ActionHandler = (Any?) -> Any?
