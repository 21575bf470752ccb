/*
 * Handles the two buttons of the evacuation result dialog: kind 0 closes the dialog, and any other
 * kind opens a text screen built from the result's fields.
 */
package app.evacuation

import android.view.View
import app.screens.TextScreen

class DialogButtonListener(
    private val dialog: ZalroVelResultDialog,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // Kind 0 is attached to the dialog's calculate button.
            0 -> dialog.dismiss()
            else -> {
                val viewModel = dialog.viewModel
                // Throws if the dialog was shown without a result argument.
                val resultData = dialog.result!!.getTransportEvacuationData
                // One line per field
                val text = resultData.fields.joinToString("\n") { field ->
                    "${field.fieldName}: ${field.fieldValue}"
                }.trim()
                viewModel.router.navigateTo(TextScreen(text))
            }
        }
    }
}
