/*
 * Two observers turn the view model's LiveData into changes on AddressesFragment.
 * AddressesObserver reacts to each ScreenState in order: LoadingState, then ErrorState, EmptyState
 * and IdleState, and ignores any other state. DataStatusProvider replaces all adapter rows with
 * one per loaded CompanyData.
 */
package app.addresses

import androidx.lifecycle.Observer
import app.ui.adapter.ComponentFactory as DialogHelper2
import app.calendar2.ScreenFactory
import app.screen.EmptyState
import app.drafts.state.ErrorState
import app.cabinet.IdleState
import app.cabinet.LoadingState
import app.cabinet.ScreenState
import app.ui.MapIconFactory
import com.weltevik.managetogether.core.models.CompanyData
import ui.workers.WorkerDetails
import ui.workers.WorkerItem

class AddressesObserver(
    private val fragment: AddressesFragment
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val state = value as ScreenState;
        if (state is LoadingState) {
            // Loading is shown by navigating the view model's router to a screen from
            // ScreenFactory, not by a dialog in this fragment.
            fragment.viewModel.router().navigateTo(ScreenFactory(0x12));
        } else {
            if (state !is ErrorState) {
                if (state is EmptyState) {
                    fragment.showEmptyState(fragment.requireContext());
                } else {
                    val yet = state is IdleState;
                    if (yet) {
                        fragment.hideLoading()
                    }
                }
            } else {
                // The error text from the state is shown in a message dialog on the activity.
                MapIconFactory.showMessageDialog(
                    fragment.requireActivity(),
                    fragment.childFragmentManager,
                    false,
                    state.message,
                    DialogHelper2(0xD)
                )
            }
        }
    }
}

// Fills the adapter with the addresses loaded for the organization.
class DataStatusProvider(
    private val fragment: AddressesFragment
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val list = value as List<CompanyData>;
        val items = fragment.addressesAdapter.items;
        // Clearing first means each emission replaces the rows, so an empty list leaves the screen
        // empty.
        items.clear();
        for (data in list) {
            val details = WorkerDetails(
                data.latitude,
                data.longitude,
                data.title,
                data.addressId,
                data.address,
                data.primaryText,
                data.secondaryText,
                data.chipIds,
                data.isActive
            );
            // Loaded rows use viewType 0; rows added with the add button use 1.
            items.add(WorkerItem(details, 0));
        }
        fragment.addressesAdapter.notifyDataSetChanged();
    }
}
