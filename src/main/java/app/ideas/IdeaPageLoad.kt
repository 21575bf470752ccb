package app.ideas

import app.dates.DatesViewModel

/**
 * The page load of the ideas under the names IdeaPagingDataSource gives it: page [position], the
 * progress only on a refresh, and the loaded page handed to [localLoadCallback].
 */
fun DatesViewModel.loadPage(position: Int, isRefresh: Boolean, localLoadCallback: (Any?) -> Unit) =
    loadPage(position, isRefresh) { localLoadCallback(it) }
