package ralteno

import com.weltevik.managetogether.core.models.GarlaNorResponse

/**
 * RalteNoDialog's callbacks; [kind] 0: its message dialog closed (the sheet closes too), 1: the
 * wallet session answered (the card is asked for again), 2: the secondary button (closes), 3: the
 * primary button (the buy is confirmed to the caller's contentView, then the sheet closes).
 */
class FragmentResultListener2(private val owner: RalteNoDialog, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            1 -> owner.viewModel.ralteNoInfoRequest(owner.garlaNor?.cardNumber)
            3 -> {
                owner.contentView?.invoke(true)
                owner.dismiss()
            }
            else -> owner.dismiss()
        }
    }
}

/** The card's number, as the buy request sends it. */
val GarlaNorResponse.number: String? get() = cardNumber
