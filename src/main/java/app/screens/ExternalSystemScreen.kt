package app.screens

/** An external system's screen (the EPOS one): EposOrMessageScreen's EPOS variant. */
typealias ExternalSystemScreen = EposOrMessageScreen
