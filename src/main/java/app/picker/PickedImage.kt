package app.picker

/** An image the picker returned. */
typealias PickedImage = ImageItem
