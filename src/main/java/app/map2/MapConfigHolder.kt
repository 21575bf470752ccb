package app.map2

import app.ui.ConfigHolder

/**
 * The one state of the open-data category screen.
 */
open class MapConfig : ConfigHolder()

/**
 * Its shared instance.
 */
object MapConfigHolder : MapConfig()
