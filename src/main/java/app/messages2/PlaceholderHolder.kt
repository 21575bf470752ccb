package app.messages2

import app.ui.ConfigHolder

/**
 * Screen state with no data of its own: only the load mode inherited from ConfigHolder.
 */
open class PlaceholderHolder : ConfigHolder()
