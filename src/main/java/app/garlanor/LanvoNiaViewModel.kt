package app.garlanor

/**
 * A failed card request without a text of its own: the screen shows its general error message
 * (GarlaNorStateObserver).
 */
object LanvoNiaViewModel : GarlaNorState()
