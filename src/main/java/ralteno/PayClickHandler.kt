/*
 * Handles clicks from PayTravelDialogFragment. Action 0 builds a payment list from the fragment's
 * multipliers, fills the fragment's infoData with it and the device id, and sends that info
 * through the repository's payTravelFrom. Any other action dismisses the fragment.
 */
package ralteno

import android.view.View
import com.weltevik.managetogether.core.models.TypePayments

class PayClickHandler(
    private val fragment: PayTravelDialogFragment,
    private val action: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (action) {
            0 -> {
                val payments = ArrayList<TypePayments>()
                payments.add(TypePayments("m", fragment.multiplierFirst))
                val multiplierSecond = fragment.multiplierSecond
                // The "b" entry is added only for a positive second multiplier, so zero or a
                // negative value leaves just the "m" entry.
                if (multiplierSecond > 0) {
                    payments.add(TypePayments("b", multiplierSecond))
                }
                fragment.infoData?.payments = payments
                // When infoData is null, nothing is sent and the built list is dropped.
                fragment.infoData?.let { info ->
                    val repository = fragment.viewModelLazy.value
                    info.deviceId = repository.userInfo().getDeviceId()
                    // The cast expects a Double, so 12.0 becomes "12". Any other type throws a
                    // ClassCastException.
                    info.stId = (info.stId as Double).toInt().toString()
                    info.trcId = (info.trcId as Double).toInt().toString()
                    repository.payTravelFrom(info)
                }
            }
            else -> fragment.dismiss()
        }
    }
}
