package screens

/** The theme screen's way into the login (ESIA when true): app.screens.LogInNavigation. */
typealias RouterScreen = app.screens.LogInNavigation
