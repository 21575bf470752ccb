/*
 * Observes state for PayTravelDialogFragment. Type 0 reads values as BaseUiState payment results,
 * and any other type reads them as LoadState to drive the loading animation. On SuccessState it
 * marks the fragment succeeded and shows a PaymentResultDialog, with the response under
 * "arg_data", through the fragment's child fragment manager. An error or a network error instead
 * hands a title and text to the fragment's startPayment.
 */
package ralteno

import android.os.Bundle
import androidx.lifecycle.Observer
import com.weltevik.managetogether.R
import app.ui.AlternateConfigMode
import app.ui.DefaultConfigMode
import app.ui.LoadState
import app.photos.DismissHandler
import payment.PaymentResultDialog
import ui.visible
import wallet.BaseUiState
import wallet.ErrorState
import wallet.NetworkErrorState
import wallet.SuccessState

class StateObserver2(
    private val fragment: PayTravelDialogFragment,
    private val type: Int
) : Observer<Any> {

    override fun onChanged(value: Any) {
        when (type) {
            0 -> {
                // The cast throws if a value of another type is delivered. States other than the
                // three handled here are ignored.
                val state = value as BaseUiState
                if (state is SuccessState) {
                    val response = state.data
                    fragment.succeeded = true
                    val dialog = PaymentResultDialog()
                    val bundle = Bundle()
                    bundle.putParcelable("arg_data", response)
                    dialog.arguments = bundle
                    dialog.show(fragment.childFragmentManager, "TransportTripDialog")
                    // The dismiss callback is attached after show, with kind 5, the result dialog
                    // and this fragment.
                    dialog.dismissCallback = DismissHandler(5, dialog, fragment)
                } else if (state is ErrorState) {
                    val messageData = state.message
                    // Title and text are both null when the error carries no message.
                    fragment.startPayment(messageData?.title, messageData?.text)
                } else if (state is NetworkErrorState) {
                    // A network error uses fixed strings instead of any message from the response.
                    fragment.startPayment(
                        fragment.getString(R.string.error_payment_title),
                        fragment.getString(R.string.check_internet_connection)
                    )
                }
            }
            else -> {
                val loadState = value as LoadState
                // Only AlternateConfigMode shows the animation and only DefaultConfigMode.SECOND
                // hides it. Other load states leave its visibility unchanged.
                if (loadState == AlternateConfigMode) {
                    fragment.binding.loadingAnimation.visible(true, false)
                } else if (loadState == DefaultConfigMode.SECOND) {
                    fragment.binding.loadingAnimation.visible(false, false)
                }
            }
        }
    }
}
