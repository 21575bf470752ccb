package app.screens

import app.calendar2.ScreenFactory

/**
 * The no-network screen (ScreenFactory 8: NoNetworkActivity, reused when already on top), as the
 * idea screen's view model opens it; [fromStart] tells whether the app was starting, which the
 * screen itself does not read.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun NoNetworkScreen(fromStart: Boolean): AppScreen = ScreenFactory(8)
