package app.dates

/** The states the direction screen observes are those of the idea screens. */
typealias DirectionEvent = LoadedResult

/** A state with nothing to show. */
object NoneEvent : LoadedResult()
