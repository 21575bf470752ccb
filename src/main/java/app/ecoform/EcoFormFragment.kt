package app.ecoform

/** The eco action form screen whose view model ViewModelFactoryProvider 6 gives (the screen that asks for it). */
typealias EcoFormFragment = androidx.fragment.app.Fragment
