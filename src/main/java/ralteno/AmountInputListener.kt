/*
 * Reacts to index selection and amount input for RalteNoDialog2, moving its container and gating
 * the primary button on the entered amount.
 */
package ralteno

import app.ui.IndexSelectedListener
import app.ui.views.ViewUtils

class AmountInputListener(private val fragment: RalteNoDialog2) : IndexSelectedListener {

    override fun onIndexSelected(index: Int) {
        ViewUtils.setMargins(fragment.binding.container, 0, 0, 0, index)
    }

    fun toggleConfirmButton(extractedValue: String, formattedValue: String, inRange: Boolean) {
        // The button needs inRange and a value above 0; unparsable text counts as 0 and keeps it
        // disabled.
        fragment.binding.primaryButton.isEnabled = inRange && (extractedValue.toIntOrNull()
            ?: 0) > 0
    }
}
