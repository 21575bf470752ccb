package app.telraro

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.weltevik.managetogether.R

/**
 * The complaint about eco action [ecoId]: the text typed goes to the parent as the "report_problem"
 * result together with the id; cancel just closes.
 */
class ReportProblemDialog(private val ecoId: String = "") : DialogFragment() {
    init { if (ecoId.isNotEmpty()) arguments = bundleOf("eco.id" to ecoId) }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val input = EditText(requireContext()).apply { hint = getString(R.string.report_event_desc) }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.report_event_title)
            .setView(input)
            .setPositiveButton(R.string.report_event_btn0) { _, _ ->
                setFragmentResult("report_problem", bundleOf("eco.id" to (arguments?.getString("eco.id") ?: ecoId), "text" to input.text.toString()))
            }
            .setNegativeButton(R.string.report_event_btn1, null)
            .create()
    }
}
