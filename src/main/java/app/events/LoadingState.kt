package app.events

import app.screens.AppScreen
import app.screens.NoNetworkScreen

/** The no-network screen a map view model sends its router to ([fromStart] as NoNetworkScreen takes it). */
@Suppress("FunctionName")
fun LoadingState(fromStart: Boolean): AppScreen = NoNetworkScreen(fromStart)
