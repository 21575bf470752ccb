package app.navigation.commands

/**
 * One step for the navigator. The router turns each call into one or more commands, and the
 * command buffer (app.navigation.ScreenNavigator) runs them in order.
 */
sealed class NavigationCommand
