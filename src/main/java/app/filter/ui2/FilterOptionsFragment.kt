package app.filter.ui2

/** A filter options screen sharing the filters' view model (ViewModelFactoryProvider 20): the screen that asks for it. */
typealias FilterOptionsFragment = androidx.fragment.app.Fragment
