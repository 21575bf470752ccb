package app.screen

import app.cabinet.ScreenState

/** The screen has nothing to list: it shows its empty state. */
class EmptyState : ScreenState()
