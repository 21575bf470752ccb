/*
 * Shows one loaded card and its actions. In onViewCreated, which runs before onActivityCreated, it
 * subscribes to three view-model streams. Two GarlaNorStateObserver instances get the state and
 * load-state streams, and a kind 6 GarlaNorActions gets disposables4 for error responses.
 * onActivityCreated then copies the card number and external system from the arguments, starts the
 * card request and wires six buttons to GarlaNorActions kinds 0 to 5. Error dialogs from observers
 * and actions all pass through showErrorMessage.
 */
package app.garlanor

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.callbacks.CallbackAction
import app.ui.BaseFragment
import app.ui.MapIconFactory
import app.ui.setOnClickAction
import app.ui3.DialogHelper2
import app.ui3.StatusBarUtils
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.DigitalExternalSystems
import com.weltevik.managetogether.core.models.MessageData
import org.koin.androidx.viewmodel.ext.android.viewModel

class GarlaNorFragment : BaseFragment<GarlaNorState>() {

    override fun getLayoutId(): Int = R.layout.fragment_transport_card
    val viewModel: GarlaNorPagingViewModel by viewModel()
    val binding by DialogHelper2.viewBinding(this, GarlaNorBinder.BINDER)

    /**
     * Kind 1 handles GarlaNorState values and kind 0 handles load-state values. Each instance
     * keeps its own tab mediator.
     */
    private val stateObserver = GarlaNorStateObserver(this, 1)
    private val eventObserver = GarlaNorStateObserver(this, 0)

    var externalSystem: DigitalExternalSystems? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        arguments?.apply {
            getParcelable<Parcelable>("arg_qr_data")

            // Set before submitGarlaNor so the request uses the card number from the
            // arguments.
            viewModel.cardNumber = getString("cardNumber")
            externalSystem = getParcelable("arg_external_system")
        }

        viewModel.submitGarlaNor()
        // Each button's action kind must match its branch in GarlaNorActions.
        binding.icon.setOnClickAction(GarlaNorActions(this, 0))
        binding.buttonMenu.setOnClickAction(GarlaNorActions(this, 1))
        binding.buttonShare.setOnClickAction(GarlaNorActions(this, 2))
        binding.buttonScan.setOnClickAction(GarlaNorActions(this, 3))
        binding.buttonWallet.setOnClickAction(GarlaNorActions(this, 4))
        binding.buttonClose.setOnClickAction(GarlaNorActions(this, 5))

    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, since another screen may have changed the status bar.
        StatusBarUtils.setFragmentLightStatusBarIcons(this, false)
        StatusBarUtils.setFragmentStatusBarColor(fragment = this, color = R.color.app_main)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.stateLiveData.observe(viewLifecycleOwner, stateObserver)
        viewModel.liveResult.observe(viewLifecycleOwner, eventObserver)
        viewModel.disposables4.observe(viewLifecycleOwner, GarlaNorActions(this, 6))

    }

    /** Requests the card again, as on opening the screen. */
    fun reloadData() = viewModel.submitGarlaNor()

    /**
     * With no message both default texts are used. isStatus is passed to CallbackAction kind 2 for
     * the dialog's button.
     */
    fun showErrorMessage(
        message: MessageData? = null,
        isStatus: Boolean = true,
    ) {
        // Title and text fall back separately, so a message with only a text still shows the
        // default title.
        MapIconFactory.showAppDialog(
            activity = requireActivity(),
            fragmentManager = childFragmentManager,
            title = message?.title ?: getString(R.string.eco_title_offer_servise),
            message = message?.text ?: getString(R.string.title_card_not_found),
            callback = CallbackAction(this, 2, isStatus)
        )
    }
}
