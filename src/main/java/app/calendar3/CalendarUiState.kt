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

/**
 * The event search found events: the list shows (EventsBoundaryCallbackD).
 */
object MapSearchAction : CalendarUiState()

/**
 * The event search found nothing: its message shows (EventsBoundaryCallbackD).
 */
object LoadedResult : CalendarUiState()

/**
 * The event search failed.
 */
object SearchErrorState : CalendarUiState()
