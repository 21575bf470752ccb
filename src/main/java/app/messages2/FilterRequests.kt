package app.messages2

import app.repository.AppRepository
import com.weltevik.managetogether.core.models.SelectedFilters

/** Listener of a filters request: gets the response (EventHandler 5). */
typealias FilterListener = (Any?) -> Unit

/**
 * The message filters of [resultType] (and [filterType]), narrowed by [filters], each entry a
 * query parameter.
 */
fun AppRepository.loadFiltered(resultType: String, filterType: String?, filters: Map<String, String>) =
    apiService.getMessageFilters(resultType, filterType, filters, prefRepository.token, AppRepository.deviceName())

/** The selected filter values as the query parameters of a request (a copy). */
fun SelectedFilters.toQueryMap(): HashMap<String, String> = HashMap(hashMapValuesFilter)
