/*
 * Applies LiveData values to the live-address fragment's views and fields. The fragment creates
 * two instances. Kind 0 observes stateLiveData and turns address-list, registration, loading and
 * error states into a suggestion dropdown, a router reset, a progress dialog or message dialogs.
 * The other kind observes events and copies the chosen address into the fragment's userGaldavia
 * and its input field. All effects go through the fragment's public members, so these observers
 * depend on it having a view when they run.
 */
package app.liveaddress

import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import app.ui.MapIconFactory
import app.ui.views.setVisible
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.GaldaviaUser
import quarinex.LoadingUiState as ClickCallback
import quarinex.ErrorState
import quarinex.UserRegistrationState as RegistrationState
import quarinex.UserLiveAddressState as UserAddressListState

// kind 0 handles the screen state, any other kind the selected user address.
class LiveAddressObserver(
    val fragment: LiveAddressFragment,
    val kind: Int,
): Observer<Any?> {

    override fun onChanged(result: Any?) {
        when (kind) {
            0 -> {
                when (result) {
                    is UserAddressListState -> {
                        // Only the address text of each entry feeds the dropdown; an empty result
                        // still builds an empty adapter.
                        val addresses = result.data.map { it.address.address }
                        // A fresh adapter replaces the previous one on every list state, and it is
                        // also stored on the fragment for later use.
                        fragment.suggestedAddressesAdapter = ArrayAdapter<String>(
                            fragment.requireContext(),
                            R.layout.dropdown_menu_item,
                            R.id.dropdown_item,
                            ArrayList(addresses)
                        )
                        fragment.binding.addressInput.setAdapter(fragment.suggestedAddressesAdapter)
                        fragment.suggestedAddressesAdapter.notifyDataSetChanged()
                        // The hint is shown only when at least one suggestion exists, for example
                        // hidden for an empty list and shown for three entries.
                        fragment.binding.addressHint.setVisible(addresses.isNotEmpty())
                    }
                    is RegistrationState -> {
                        val registration = result.registration
                        val status = registration.status
                        // Status code 1 ends the flow by clearing the router. Any other code shows
                        // the status message in a dialog whose callback does nothing.
                        if (status.code == 1) {
                            fragment.viewModel.clearRouter()
                        } else {
                            MapIconFactory.showMessageDialog(
                                fragment.requireActivity(),
                                fragment.childFragmentManager,
                                false,
                                status.message
                            ) { }
                        }
                    }
                    is ClickCallback -> {
                        if (result.isLoading)
                            fragment.showDialog(fragment.requireContext())
                        else
                            fragment.dismissDialog()
                    }
                    is ErrorState -> {
                        MapIconFactory.showMessageDialog(
                            fragment.requireActivity(),
                            fragment.childFragmentManager,
                            false,
                            result.message
                        ) { }
                    }
                    else -> {}
                }
            }
            else -> {
                // Any kind other than 0 must deliver a GaldaviaUser. Other values fail this cast
                // with a ClassCastException.
                result as GaldaviaUser
                // Only the address, fiasId and coordinates are copied into a fresh GaldaviaUser,
                // and every other field takes its default.
                fragment.userGaldavia = GaldaviaUser(
                    address = result.address,
                    fiasId = result.fiasId,
                    latitude = result.latitude,
                    longitude = result.longitude
                )
                // Setting the text programmatically also fires the text watcher the fragment
                // registered on this field, just as typing does.
                fragment.binding.addressInput.setText(fragment.userGaldavia.address)
            }
        }
    }
}

/** The registration result a registration state carries. */
val RegistrationState.registration get() = data

/** Whether the request of a loading state is running. */
val ClickCallback.isLoading get() = loading
