package app.navigation.commands

import app.screens.AppScreen

/**
 * Opens [screen] on top of the current one: an activity when the screen has an intent, otherwise
 * a fragment pushed onto the container's back stack.
 */
class ForwardCommand(val screen: AppScreen) : NavigationCommand()
