/*
 * A bottom sheet that shows an event's QR code. It blinks its content layout while open and asks
 * CalendarViewModel to load the event whose id arrives as the arg_event argument. It then feeds
 * the model's selectedDays and resultLive streams into the observers built here. A one-shot global
 * layout listener copies the QR image's measured width into width once the view is laid out.
 */
package events.qr

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.DialogFragment
import actions.ActionCallback
import app.bootstrap.AppHelper
import app.dialog.DialogShowListener
import app.calendar3.CalendarViewModel
import app.information.FunctionObserver
import app.ui3.DialogHelper2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltevik.managetogether.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class EventQrCodeDialog : BottomSheetDialogFragment() {
    companion object {
        val sharedPool = AppHelper(3)
    }

    val binding by DialogHelper2.viewBinding(this, EventQrCodeBinder)

    /**
     * Stays 0 until GlobalLayoutAction of kind 0 stores the qrImage width after the first layout
     * pass.
     */
    var width: Int = 0
    private var animation: Animation? = null
    private val viewModel by viewModel<CalendarViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // setStyle has to run before super.onCreateDialog, because the dialog is built with
        // whatever theme is set at that point.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.EventQrCodeBottomSheetDialog)
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(DialogShowListener(null, 1))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.event_qr_code_dialog_fragment, container, false)
    }

    override fun onDestroyView() {
        // Stops the blink animation before the views it runs on are torn down.
        animation?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        animation = AnimationUtils.loadAnimation(requireContext(), R.anim.blink)
        binding.layout.startAnimation(animation)

        // A missing arg_event is not skipped: the null is turned into the text "null", which is
        // what loadById receives.
        arguments?.let { bundle ->
            viewModel.loadById(bundle.getString("arg_event").toString())
        }

        viewModel.selectedDays.observe(
            viewLifecycleOwner,
            FunctionObserver(
                1,
                ActionCallback(this, 2)
            )
        )

        viewModel.resultLive.observe(viewLifecycleOwner, eventObserver)

        binding.qrImage.viewTreeObserver?.addOnGlobalLayoutListener(GlobalLayoutAction(this, 0))
    }

    /**
     * Built once with the fragment, so this same observer is registered again each time a new view
     * lifecycle starts.
     */
    private val eventObserver =
        ViewStateObserver(
            this,
            1
        )
}
