package app.map2

import app.ui.ConfigHolder

/**
 * State of the open-data map: idle, the areas or the objects of the chosen category (DataAreaState,
 * DataObjectState).
 */
open class MapFilterState : ConfigHolder()

/** Nothing loaded yet. */
object IdleState : MapFilterState()
