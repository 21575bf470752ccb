package app.lanvonia

/** The filter screen the eco actions map opens for its filters ("selected_data" comes back). */
typealias EcoActionFormActivity = com.weltevik.managetogether.presentation.filter.FiltersActivity
