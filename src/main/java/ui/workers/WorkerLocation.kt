package ui.workers

/** An address picked from the suggestions: its text, FIAS id and coordinates. */
class WorkerLocation(
    var value: String? = null,
    var fiasId: String? = null,
    var lat: Double? = null,
    var lon: Double? = null
)
