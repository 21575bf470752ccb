package app.navigation.commands

import app.screens.AppScreen

/**
 * Returns to [screen] in the back stack; a null screen returns to the root.
 */
class BackToCommand(val screen: AppScreen?) : NavigationCommand()
