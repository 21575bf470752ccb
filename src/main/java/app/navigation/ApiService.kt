package app.navigation

import app.screens.AppSettingsStore

/**
 * The navigation set, made once (Koin single): [appSettings] is the router, and its resetTo field
 * the command buffer it sends to (ScreenNavigator). Screens take both from here.
 */
class ApiService {
    lateinit var appSettings: AppSettingsStore
}
