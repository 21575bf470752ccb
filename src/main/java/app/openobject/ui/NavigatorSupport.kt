package app.openobject.ui

import app.screens.AppScreen
import app.screens.AppSettingsStore

/** Opens [screen] on top of the current one. */
fun AppSettingsStore.show(screen: AppScreen) = navigateTo(screen)
