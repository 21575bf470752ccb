package app.openobject.ui

/** What a tap (or long tap) on a detail row hands on: the row's key or its value text. */
typealias ItemClickListener = (String?) -> Unit
