package callbacks

/** The problem form's name for app.mapobjects.MapObjectCallback. */
typealias MapObjectCallback = app.mapobjects.MapObjectCallback
