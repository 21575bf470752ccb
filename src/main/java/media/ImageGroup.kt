package media

/**
 * A named group of picked media files (a folder of the gallery); [images] holds its files in order.
 */
class ImageGroup(val name: String, val images: List<Any>)
