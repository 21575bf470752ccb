package settings

/** The home settings handler: takes the settings value (CallbackDispatcher in app.home hands it the value). */
typealias SettingsHandler = (Any?) -> Any?
