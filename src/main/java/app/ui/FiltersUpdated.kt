package app.ui

import com.weltevik.managetogether.core.models.SelectedFilters

/** Event on the bus: the map filters were changed to [filters]. */
data class FiltersUpdated(val filters: SelectedFilters?)
