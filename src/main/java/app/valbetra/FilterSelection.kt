package app.valbetra

import com.weltevik.managetogether.core.models.FilterItem

/**
 * Wraps a filter with a mutable selected flag that the adapter reads on each bind.
 */
class FilterSelection(val filter: FilterItem) {
    var selected = false
}

/** The filter values keyed by filter key (FilterViewModel.filterData). */
class FilterData(val filterMap: HashMap<String, String>)

/** The choices a filter sheet offers that a screen hands in (the eco form's inventory). */
class AvailableFilters(private val filters: com.weltevik.managetogether.core.models.Filters) {
    fun submit(items: List<FilterItem>) {
        filters.ecoInventoryItems = items
    }
}
