package handlers

/** A home screen event handler: takes the event's value (CallbackDispatcher in app.home hands it the value). */
typealias EventHandler = (Any?) -> Any?
