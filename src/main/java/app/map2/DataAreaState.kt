package app.map2

/**
 * Holds the area list as a single home screen state value.
 */
data class DataAreaState(val data: List<AreaInfo>): HomeViewModel()
