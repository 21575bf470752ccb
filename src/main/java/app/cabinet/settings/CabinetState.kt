package app.cabinet.settings

import app.ui.ConfigHolder

/** States of the cabinet settings sheet (ViewStateObserver's cabinet settings branch). */
abstract class CabinetState : ConfigHolder()

/** The settings are loading while [loading]: header, form and actions give way to the progress view. */
data class CabinetLoadingState(val loading: Boolean) : CabinetState()
