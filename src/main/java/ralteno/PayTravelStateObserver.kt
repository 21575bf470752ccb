package ralteno

import androidx.lifecycle.Observer
import app.ui.AlternateConfigMode
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.PayTravelResponse

/**
 * Kind 0 takes the fare payment's answer (a PayTravelResponse, or the Throwable it failed with)
 * and shows it; any other kind takes the request's LoadState and locks the pay button meanwhile.
 */
class PayTravelStateObserver(private val fragment: PayTravelDialogFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> if (value is PayTravelResponse) {
                fragment.startPayment(fragment.getString(R.string.success), fragment.binding.text.text.toString())
                // startPayment resets the flag for a new attempt; this one went through.
                fragment.succeeded = true
            } else {
                fragment.startPayment(fragment.getString(R.string.error), (value as? Throwable)?.message.orEmpty())
            }
            else -> fragment.binding.payButton.isEnabled = value != AlternateConfigMode
        }
    }
}
