package app.navigation.commands

/**
 * Closes the current screen: pops the top fragment, or finishes the activity when none is left.
 */
class BackCommand : NavigationCommand()
