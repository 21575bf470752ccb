package app.company

import androidx.fragment.app.DialogFragment

/**
 * A step run after the keyboard has gone (posted by the sheet's scheduleDismiss): kind 1 closes
 * the sheet; [value] is the reason the sheet gives.
 */
class DeferredAction(private val value: Int, private val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() {
        (target as DialogFragment).dismiss()
    }
}
