package app.messages2

import app.ui.ConfigHolder

/**
 * A screen state with nothing but the shared load mode, for view models that only page a list.
 */
class PlaceholderHolder : ConfigHolder()
