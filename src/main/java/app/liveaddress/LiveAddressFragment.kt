/*
 * Hosts the live-address screen: an autocomplete address field, save, close, search and cancel
 * buttons, and an address hint. onActivityCreated wires the field and buttons to handler objects
 * that receive the fragment itself, then registers two LiveAddressObserver instances on the
 * AuthViewModel's state and event LiveData. Those handlers and observers read and write binding,
 * viewModel, userGaldavia and suggestedAddressesAdapter, which makes these public members the
 * state they share.
 */
package app.liveaddress

import android.content.Context
import android.os.Bundle
import android.widget.ArrayAdapter
import app.address.AddressListener
import app.galdavia.EditTextWatcher
import app.galdavia.SearchItemClickListener
import app.ui.BaseFragment
import app.ui.setOnClickAction
import app.utils.setupAutoComplete
import app.ui3.viewBinding
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.GaldaviaUser
import org.koin.androidx.viewmodel.ext.android.viewModel
import quarinex.AuthViewModel
import quarinex.UiState

class LiveAddressFragment: BaseFragment<UiState>() {
    
    companion object {}
    
    override fun getLayoutId() = R.layout.fragment_galdavia_user_live_address

    val authViewModel: AuthViewModel by viewModel()
    /** The screen's view model under the name the click and state handlers use. */
    val viewModel: AuthViewModel get() = authViewModel
    /**
     * Assigned only by the state observer when an address-list state arrives, so reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var suggestedAddressesAdapter: ArrayAdapter<String>
    var userGaldavia: GaldaviaUser = GaldaviaUser()

    val binding by viewBinding(AddressBindingFunction)

    private val stateObserver = LiveAddressObserver(this, 0)
    private val userObserver = LiveAddressObserver(this, 1)

    private val addressTextWatcher = EditTextWatcher(this, 13)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A threshold of 1 lets the suggestion dropdown open after the first typed character.
        binding.addressInput.threshold = 1
        binding.addressInput.addTextChangedListener(addressTextWatcher)
        binding.addressInput.setupAutoComplete(requireContext())
        binding.addressInput.setOnItemClickListener(SearchItemClickListener(this, 1))
        binding.saveButton.setOnClickAction(ButtonClickHandler(this, 0))
        binding.closeButton.setOnClickAction(ButtonClickHandler(this, 1))
        binding.searchButton.setOnClickAction(ButtonClickHandler(this, 2))
        binding.cancelButton.setOnClickAction(ButtonClickHandler(this, 3))

        // Both observers are tied to the view lifecycle, so they stop receiving values once the
        // view is destroyed and never touch a stale binding.
        authViewModel.stateLiveData.observe(viewLifecycleOwner, stateObserver)

        authViewModel.events.observe(viewLifecycleOwner, userObserver)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host is expected to implement AddressListener; a host that does not is ignored.
        try {
            val fragment = context as AddressListener
        } catch (e: Exception) {
        }
    }
}
