package map

/** A screen that shows the items of the map request. */
interface MapScreen {
    fun showMapItems(items: Any?)
}
