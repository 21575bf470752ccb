/*
 * Reacts to the fragment's LiveData: kind 0 handles view-state changes and any other kind renders
 * the organization list. The list branch picks one of three layouts: an empty message; the list
 * plus a waiting message when any organization's status_id is not 2; or the list alone. In both
 * non-empty cases the adapter's items are replaced in full and the whole list is redrawn.
 */
package galdavia.organization2

import androidx.lifecycle.Observer
import app.ui.views.setVisible
import app.pelnolor.ErrorState
import app.pelnolor.LoadedState
import app.pelnolor.ViewState
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.GaldaviaMyOrganization

class OrganizationObserver(val fragment: OrganizationMainFragment,val kind:Int):Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> {
                val it = t as ViewState
                // LoadedState shows the fragment's dialog and ErrorState dismisses it; any other
                // state changes nothing.
                when (it) {
                    is LoadedState -> {
                        fragment.showDialog(fragment.requireContext())
                    }
                    is ErrorState -> {
                        fragment.dismissDialog()
                    }
                }
            }
            else -> {
                // The cast checks only that the value is a List, so a wrong element type fails
                // later, when an element is read.
                val it = t as List<GaldaviaMyOrganization>
                if (it.isEmpty()) {
                    fragment.binding.recyclerView.setVisible(false, false)
                    fragment.binding.status_text.setVisible(true, false)
                    fragment.binding.status_text.text = fragment.getString(R.string.galdavia_organization_empty)
                } else if (it.any { it1 -> it1.status_id != 2 }) {
                    fragment.binding.recyclerView.setVisible(true, false)
                    fragment.binding.status_text.setVisible(true, false)
                    fragment.binding.status_text.text = fragment.getString(R.string.galdavia_organization_wait)
                    fragment.organizationsAdapter.also { adapter ->
                        adapter.items.clear()
                        adapter.items.addAll(it)
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    fragment.binding.recyclerView.setVisible(true, false)
                    fragment.binding.status_text.setVisible(false, false)
                    fragment.organizationsAdapter.also { adapter ->
                        adapter.items.clear()
                        adapter.items.addAll(it)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
