package app.ui

/** The eco actions map screen's state (app.lanvonia.PagingState). */
typealias LiveDataWithPrefsDelegate49 = app.lanvonia.PagingState
