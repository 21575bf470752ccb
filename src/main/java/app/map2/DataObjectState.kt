package app.map2

/**
 * Holds the map object list as a single home screen state value.
 */
data class DataObjectState(val data: List<MapObjectInfo>): HomeViewModel()
