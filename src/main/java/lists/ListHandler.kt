package lists

/** The home list's handler: takes the list (CallbackDispatcher in app.home hands it the value). */
typealias ListHandler = (Any?) -> Any?
