package app.calendar3

import app.ui.ConfigHolder

/**
 * Common base of the states of the calendar and event list screens.
 */
abstract class CalendarUiState : ConfigHolder()

/**
 * State before anything has been loaded or searched.
 */
object CalendarInitialState : CalendarUiState()

/**
 * A search request is running.
 */
object SearchState : CalendarUiState()
