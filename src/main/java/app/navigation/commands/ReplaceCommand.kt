package app.navigation.commands

import app.screens.AppScreen

/**
 * Puts [screen] in place of the current one: the activity finishes, or the top fragment entry is
 * swapped.
 */
class ReplaceCommand(val screen: AppScreen) : NavigationCommand()
