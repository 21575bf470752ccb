/*
 * A bottom sheet for topping up the card passed in its arguments under "arg_data". When the view
 * is created it shows the card, registers it with its own ViewModel and attaches a masked amount
 * field. The primary button then sends the entered amount, the card number and the current time
 * through sendData. The ViewModel's loading state disables the button while a request runs, and
 * its errors state opens a message dialog. The entry animation and the activity bridge set up in
 * onViewCreated are both released in onDestroyView.
 */
package ralteno

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import app.ui3.viewBinding
import app.images.load
import app.ui.ActivityBridge
import app.ui.MapIconFactory
import app.ui.mask.MaskedTextWatcher
import app.ui.mask.unmaskedText
import app.ui.setOnClickAction
import app.ui3.DialogHelper2
import app.wallet.RalteNoViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.MessageData
import com.weltevik.managetogether.core.models.GarlaNorResponse
import com.weltevik.managetogether.databinding.ReDialogRalteNoBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class RalteNoDialog2 : BottomSheetDialogFragment() {

    val viewModel: RalteNoViewModel by viewModel()

    val binding by viewBinding(ReDialogRalteNoBinding::bind)

    companion object {}

    private val errorsObserver = Observer<MessageData?> { showMessage(it) }

    /**
     * Stays null when the arguments carry no card, and then the primary button does nothing.
     */
    private var cardResponse: GarlaNorResponse? = null

    /** The card being topped up, from the arguments. */
    val card: GarlaNorResponse? get() = cardResponse

    /** Shows a refused refill's message (fixed texts when it has none). */
    fun showError(data: MessageData?) = showMessage(data)
    private var animation: Animation? = null

    private fun showMessage(data: MessageData?) {
        MapIconFactory.showAppDialog(
            requireActivity(), childFragmentManager,
            title = data?.title ?: getString(2131951693),
            message = data?.text ?: getString(2131951667),
            onCloseDialog = {}
        )
    }

    /**
     * A null value leaves the button unchanged; true shows progress and disables the button.
     */
    private val loadingObserver = Observer<Boolean?> { loading ->
        loading?.let {
            binding.primaryButton.setLoading(it)
            binding.primaryButton.isEnabled = !it
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style must be set before super.onCreateDialog builds the dialog, or the theme is not
        // applied.
        setStyle(DialogFragment.STYLE_NORMAL, 2132017464)
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener { DialogHelper2.onShow(it, R.id.unsharedBG) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(2131558792, container, false)
    }

    /**
     * Cancels the entry animation and detaches the bridge before the view goes, so neither
     * outlives it.
     */
    override fun onDestroyView() {
        animation?.cancel()
        activityBridge?.detach()
        super.onDestroyView()
    }

    private var activityBridge: ActivityBridge? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        animation = AnimationUtils.loadAnimation(requireContext(), R.anim.translate_up_minus)
        binding.container.startAnimation(animation)

        arguments?.getParcelable<GarlaNorResponse>("arg_data")?.let {
            viewModel.sendCardData(it.cardNumber)
            // One watcher handles both text and focus, formatting what is typed and reporting to a
            // listener bound to this dialog.
            val amountWatcher = MaskedTextWatcher(getString(2131952765), false, binding.input, AmountInputListener(this), 0)
            binding.input.addTextChangedListener(amountWatcher)
            binding.input.onFocusChangeListener = amountWatcher
            // Shows the card number in groups of four, so 1234567812345678 becomes "1234 5678 1234
            // 5678".
            binding.caption.text = String.format(getString(2131952769), it.cardNumber.toString().chunked(4).joinToString(" "))
            // The title shows the stored amount divided by 100.
            binding.titleText.text = String.format(getString(2131952728), it.amount / 100)
            cardResponse = it
            binding.avatar.load(it.imageUrl, null)
        }

        binding.secondaryButton.setOnClickAction {
            // Dismisses even after state has been saved, where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }

        binding.primaryButton.setOnClickAction {
            cardResponse?.let {
                // The amount is the unmasked text parsed as a Long; empty or non-numeric input
                // gives a null amount.
                val readyData = ReadyDataItem(
                    amount = binding.input.unmaskedText?.toLongOrNull(),
                    timestamp = System.currentTimeMillis(),
                    number = it.cardNumber
                )
                // The button animation starts before the request, and loadingObserver then toggles
                // its progress state.
                binding.primaryButton.startAnimation()
                viewModel.sendData(readyData)
            }
        }

        viewModel.errors.observe(viewLifecycleOwner, errorsObserver)

        viewModel.loading.observe(viewLifecycleOwner, loadingObserver)

        // The bridge gets its own AmountInputListener, separate from the one given to the text
        // watcher.
        activity?.let { activity ->
            activityBridge = ActivityBridge(activity, AmountInputListener(this))
        }
        binding.secondaryButton.text = getString(2131952767)
    }

    private fun onInputEnabled(enabled: Boolean) {
        if (enabled) {
            // Moves the cursor to the end of the current text.
            binding.input.setSelection(binding.input.text?.length ?: 0)
        }
        // The button is enabled only for a positive amount; "0", empty input or a number beyond
        // Int range counts as 0 and keeps it off.
        binding.primaryButton.isEnabled = enabled && (binding.input.unmaskedText?.toIntOrNull() ?: 0) > 0
    }
}
