/*
 * Handles RalteNoDialog2 clicks: type 0 refills the dialog's card with the typed amount, and any
 * other type dismisses the dialog.
 */
package ralteno

import android.view.View

class PayClickAction(private val fragment: RalteNoDialog2, private val type: Int) :
    (View) -> Unit {

    override fun invoke(p1: View) {
        when (type) {
            0 -> {
                val str = fragment.binding.input.text.toString().trim()
                val onlyString = StringBuilder()
                for (ch in str) {
                    if (ch.isDigit()) {
                        onlyString.append(ch)
                    }
                }
                // Non-digits are dropped first, so "1 500 ₽" gives 1500; empty or Int-overflowing
                // digit strings give 0, and a missing card sends a null id.
                val rubles = onlyString.toString().toIntOrNull() ?: 0
                val viewModel = fragment.viewModel
                val cardId = fragment.card?.cardNumber
                viewModel.refillCard(cardId, rubles)
            }
            else -> {
                fragment.dismiss()
            }
        }
    }
}
