package app.cabinet

/** The settings request steps FormResultListener forwards (kinds 6, 7, 13, 14): app.pelnolor.ListenerAdapter. */
typealias LoadedResult = app.pelnolor.ListenerAdapter
