package app.navigation

/**
 * The navigator the command buffer runs commands against while a screen is resumed
 * (app.screens.ScreenNavigator). The buffer reads the navigator's activity, fragment manager and
 * container itself, so the type only marks who can hold that place.
 */
interface NavigatorHolder
