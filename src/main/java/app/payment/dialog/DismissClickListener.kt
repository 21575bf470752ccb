/*
 * Click handler for the payment dialog's buttons: mode 0 marks the dialog confirmed and any other
 * mode marks it unconfirmed. The dialog is dismissed only after the flag is set, so the value it
 * later reports is current.
 */
package app.payment.dialog

import android.view.View

internal class DismissClickListener(
    private val dialog: PayTravelDialogFragment,
    private val mode: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                // Подтверждение
                dialog.confirmed = true
                dialog.dismiss()
            }
            else -> {
                // Отмена
                dialog.confirmed = false
                dialog.dismiss()
            }
        }
    }
}
