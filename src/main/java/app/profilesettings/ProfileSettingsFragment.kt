package app.profilesettings

/** The profile settings screen whose view model ViewModelFactoryProvider 7 gives (the screen that asks for it). */
typealias ProfileSettingsFragment = androidx.fragment.app.Fragment
