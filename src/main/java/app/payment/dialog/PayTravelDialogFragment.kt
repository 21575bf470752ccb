/*
 * Bottom sheet that shows a trip's route, date and amount from a PayTravelResponse argument and
 * lets the user confirm or go back. Both buttons set confirmed through DismissClickListener and
 * then dismiss the sheet. When the view is destroyed, dismissCallback receives that flag. Views
 * are reached through binding, which TransportTripBindingFactory builds.
 */
package app.payment.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import app.binding.DialogTransportTripBinding
import app.dialog.DialogShowListener
import app.photos.DismissHandler
import app.ui.setOnClickAction
import app.ui3.DialogHelper2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.PayTravelResponse

class PayTravelDialogFragment :  BottomSheetDialogFragment(){

    val binding: DialogTransportTripBinding by DialogHelper2.viewBinding(
        this,
        TransportTripBindingFactory.bindingFunction
    )

    var dismissCallback: DismissHandler? = null
    /**
     * Stays false unless the confirm button was pressed, so closing the sheet in any other way
     * reports false.
     */
    var confirmed = false
    private var loadingAnimation: Animation? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        setStyle(STYLE_NORMAL,R.style.DeliveryAddressTheme)
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener(DialogShowListener(null, 7))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.dialog_transport_trip, container, false)
    }

    override fun onDestroyView() {

        loadingAnimation?.cancel()

        // onDestroyView also runs when the view is recreated, for example on rotation, so the
        // callback can fire then as well.
        dismissCallback?.invoke(confirmed)

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        loadingAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.last_mile_intro)

        binding.containerBtnPlaces.startAnimation(loadingAnimation)

        // If the argument is absent, the three app bar labels are left unchanged.
        arguments?.getParcelable<PayTravelResponse>(DIALOG_ARG_NAME)?.let {

            (binding.includeTransportAppBar.titleView as TextView).text = it.routeNum
            (binding.includeTransportAppBar.bodyView as TextView).text = it.passDate
            (binding.includeTransportAppBar.labelView as TextView).text = "${String.format(getString(R.string.transport_amount), it.amount / 100)}" //копейки
        }

        binding.btnNext.setOnClickAction(DismissClickListener(this, 0))

        binding.btnBack.setOnClickAction(DismissClickListener(this, 1))

    }

    companion object {
        private const val DIALOG_ARG_NAME = "arg_data"
    }

}
