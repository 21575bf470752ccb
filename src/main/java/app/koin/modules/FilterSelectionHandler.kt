/*
 * Handles two callbacks on the messages map by kind: kind 0 clears the view model's hasMore flag.
 * Any other kind takes a tab position and its FilterItem, stores the item's value as the
 * chain_status filter, moves the filter pager to that position and reloads messages.
 */
package app.koin.modules

import android.os.Bundle
import com.weltevik.managetogether.core.models.FilterItem

/** Handles a closed dialog result (kind 0) or a chosen filter tab on the messages map. */
class FilterSelectionHandler(
    private val host: MessagesMapFragment,
    private val kind: Int,
) : Function2<Any?, Any?, Unit> {

    override fun invoke(requestKey: Any?, result: Any?) {
        when (kind) {
            0 -> {
                val bundle: Bundle = result as Bundle
                host.viewModel.hasMore = false
            }
            else -> {
                val position: Int = requestKey as Int
                val chip: FilterItem = result as FilterItem

                // A null chip value leaves the previous chain_status filter in place.
                chip.value?.let { host.viewModel.selectedFilters.hashMapValuesFilter.put("chain_status", it) }

                host.binding.hsvFilterBar.currentItem = position
                host.loadMessages(true, false, false)
            }
        }
    }
}
