package app.util

/** The app's image loader (app.image.ImageLoader). */
typealias ImageLoader = app.image.ImageLoader
