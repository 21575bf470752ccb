/*
 * Shows a card's number, balance and image in a bottom sheet that opens expanded, and wires its
 * buttons, list and view-model state. On view creation it reads a GarlaNorResponse from the
 * arguments, fills the labels and stores the response in garlaNor. It then requests info for that
 * card number from the ProjectRepository. Clicks and the wallet session callback go to
 * FragmentResultListener2 and ClickAction objects, told apart by the number passed with this
 * fragment. walletState and dialogState are watched by two StateObserver instances (kinds 0 and
 * 1), which read the views through dialogBinding.
 */
package ralteno

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import callbacks.WalletCallbacks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.MessageData
import com.weltevik.managetogether.core.models.GarlaNorResponse
import com.weltevik.managetogether.databinding.ReDialogRalteNoBinding
import common.setSafeClickListener
import common.showMessageDialog
import app.ui3.viewBinding
import images.loadImage
import listformat.joinWithSeparator
import org.koin.androidx.viewmodel.ext.android.viewModel
import textformat.groupDigits
import app.travel.MyTravelCardsCallback
import ui.visible
import app.project.ProjectRepository
import com.weltevik.managetogether.core.models.TransportTravelCard
import ui.travelcard.TravelCardAdapter

class RalteNoDialog : BottomSheetDialogFragment() {

    val viewModel: ProjectRepository by viewModel()

    /**
     * Created on first use, when onViewCreated assigns its callback.
     */
    private val session by lazy { WalletCallbacks() }


    private val binding by viewBinding(ReDialogRalteNoBinding::bind)

    private var animation: Animation? = null

    /**
     * Set only from the arguments in onViewCreated. It stays null when no card was passed.
     */
    var garlaNor: GarlaNorResponse? = null

    var selectedAmount: Int? = null

    var contentView: MyTravelCardsCallback? = null

    /** Gets the card whose abonement was bought, once the nested confirmation closes. */
    var onSelectTransportAmount: ((TransportTravelCard?) -> Unit)? = null

    /** The card's abonements; a tap selects one (ClickAction kind 1). */
    val adapter = TravelCardAdapter().also { it.cardBinder = ClickAction(this, 1) }

    /** The sheet's views, as the state observer reads them. */
    val dialogBinding: ReDialogRalteNoBinding get() = binding

    /**
     * Kind 0 watches walletState and kind 1 watches dialogState. Both are registered in
     * onViewCreated.
     */
    private val walletObserver = StateObserver(this, 0)

    private val dialogObserver = StateObserver(this, 1)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super.onCreateDialog, so the dialog is built with the
        // transparent sheet theme.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheet)
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.setOnShowListener { dialog1 ->
            val bottomSheetDialog = dialog1 as? BottomSheetDialog
            // A non-BottomSheetDialog or a missing sheet view leaves the sheet in its default
            // state with no callback attached.
            bottomSheetDialog ?: return@setOnShowListener

            val bottomSheet = bottomSheetDialog.findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            ) ?: return@setOnShowListener

            val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
            // Opens fully expanded instead of peeking. The callback added next aborts any settling
            // scroll.
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            sheetBehavior.addBottomSheetCallback(SheetStateCallback(sheetBehavior))
        }
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.re_dialog_transport_wallet, container, false)
    }

    override fun onDestroyView() {
        // Stops the bounce started in onViewCreated, so it does not keep running on a view that is
        // being destroyed.
        animation?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loaded on every view creation and kept so onDestroyView can cancel it.
        animation = AnimationUtils.loadAnimation(requireContext(), R.anim.bounce)
        binding.container.startAnimation(animation)



        // Without arguments or a card, the labels keep their layout text and garlaNor stays
        // null.
        arguments?.let {
            // The card must be stored under ARG_DATA as a parcelable GarlaNorResponse.
            val data = it.getParcelable<GarlaNorResponse>(ARG_DATA)
            data?.let { card ->
                binding.apply {
                    hint.text = getString(R.string.my_travel_cards_number_your)
                    subtitle.text = getString(R.string.my_travel_cards_number_card)
                    input.visible(false, false)
                    buttonBar.visible(false, false)
                    // The card number is split into digit groups joined by spaces before it is put
                    // into the formatted string.
                    caption.text = String.format(
                        getString(R.string.transport_wallet_card_number),
                        card.cardNumber.toString().groupDigits().joinWithSeparator(" ")
                    )

                    // The balance is divided by 100 before formatting. For an integer balance,
                    // 12345 shows as 123.
                    titleText.text = String.format(
                        getString(R.string.my_travel_cards_balance),
                        (card.balance / 100)
                    )


                    // Must be set before the info request below, which reads garlaNor's card
                    // number.
                    garlaNor = card

                    avatar.loadImage(card.imageUrl, null)
                }
            }
        }

        // With no card in the arguments, the request is made with a null card number.
        viewModel.ralteNoInfoRequest(garlaNor?.cardNumber)

        session.callback = FragmentResultListener2(this, 1)

        binding.secondaryButton.setSafeClickListener(FragmentResultListener2(this, 2))

        binding.primaryButton.setSafeClickListener(FragmentResultListener2(this, 3))

        // The pass chosen in the list is bought (ClickAction 2): the payment page opens.
        binding.payButton.setSafeClickListener { ClickAction(this, 2)(it) }

        // Tied to viewLifecycleOwner, so each new view registers fresh observers and old ones stop
        // with the destroyed view.
        viewModel.walletState.observe(viewLifecycleOwner, walletObserver)
        viewModel.dialogState.observe(viewLifecycleOwner, dialogObserver)
        binding.secondaryButton.text = getString(R.string.transport_wallet_all_trips)
    }


    /**
     * A null data, title or text falls back to the generic error title and the connection-check
     * message. The dialog's result goes to listener number 0.
     */
    fun showMessage(data: MessageData?) {
        showMessageDialog(
            activity = requireActivity(),
            fm = childFragmentManager,
            title = data?.title ?: getString(R.string.error_other_title),
            message = data?.text ?: getString(R.string.check_internet_connection),
            listener = FragmentResultListener2(this, 0)
        )
    }

    companion object {
        /**
         * Bundle key used to pass the model arguments for this screen to be displayed in the [RalteNoDialog].
         */
        private const val ARG_DATA = "arg_data"
    }
}
