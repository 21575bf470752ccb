package app.mapobjects

import app.ui.ConfigHolder

/** State of the open-data object pages (info and messages). */
open class MapObjectState : ConfigHolder()

/** The object's messages are being loaded. */
object LoadingState : MapObjectState()
