package app.calendar.dialog

/** A click on an image of a list: its url, its position and its view's Int tag (PhotoListHandler). */
typealias ClickCallback = (Any?, Any?, Any?) -> Any
