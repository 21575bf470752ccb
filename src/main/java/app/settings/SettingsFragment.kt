package app.settings

/** The settings sheet (ViewModelCreator 21) is the cabinet's, app.cabinet.CabinetSettingsFragment. */
typealias SettingsFragment = app.cabinet.CabinetSettingsFragment
