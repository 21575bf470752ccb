/*
 * Receives the list fragment's three LiveData streams and updates its views, choosing the handling
 * by kind. Kind 0 feeds pages to the adapter and kind 1 builds or relabels the status chips. Any
 * other kind toggles the empty text and the progress bar according to the ViewState.
 */
package galdavia.organization

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import app.ui.MapUtils
import com.weltevik.managetogether.core.models.GaldaviaListStatus
import com.weltevik.managetogether.core.models.GaldaviaQr
import app.pelnolor.ViewState
import app.pelnolor.EmptyState
import app.pelnolor.LoadedState
import app.pelnolor.ErrorState
import app.ui.views.ViewUtils

// kind 0: paged organization list, 1: status filter chips, otherwise: screen state
internal class OrgListObserver(private val fragment: GaldaviaOrganizationListFragment, private val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(o: Any?) {
        when (kind) {
            // Every page arrival hides the empty text and shows the list, even when the page holds
            // no rows.
            0 -> {
                val list = o as PagedList<GaldaviaQr>
                ViewUtils.setVisible(fragment.binding.emptyText, false, false)
                ViewUtils.setVisible(fragment.binding.orgList, true, false)
                fragment.orgListAdapter.submitList(list)
            }
            1 -> {
                val list = o as List<*>
                // Chips are created only while the group is empty. If the first emission has three
                // statuses, three chips are built; later emissions only relabel those chips, so a
                // list of another length adds or removes none. An empty first list leaves the
                // group empty, so the next emission builds chips again.
                if (fragment.binding.statusChips.getChildCount() == 0) {
                    for (status in list as List<GaldaviaListStatus>) {
                        val context = fragment.requireContext()
                        MapUtils.addStatusChip(context, fragment.binding.statusChips, status, fragment.viewModel.selectedFilterId)
                    }
                    // Attached after the chips are added, so checked changes made while building
                    // them never reach this listener.
                    fragment.binding.statusChips.setOnCheckedChangeListener(fragment.checkedChangeListener)
                } else {
                    MapUtils.updateChipLabels(fragment.binding.statusChips, list as List<GaldaviaListStatus>)
                }
            }
            else -> {
                val state = o as ViewState
                // Any state other than these three leaves the views untouched.
                if (state is EmptyState) {
                    ViewUtils.setVisible(fragment.binding.emptyText, true, false)
                } else if (state is LoadedState) {
                    fragment.setProgressVisible(true)
                } else if (state is ErrorState) {
                    fragment.setProgressVisible(false)
                }
            }
        }
    }
}
