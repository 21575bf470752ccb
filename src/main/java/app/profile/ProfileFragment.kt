package app.profile

/** The profile screen whose view model ViewModelFactoryProvider 5 gives (the screen that asks for it). */
typealias ProfileFragment = androidx.fragment.app.Fragment
