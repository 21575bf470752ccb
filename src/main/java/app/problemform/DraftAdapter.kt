package app.problemform

import android.text.Editable
import android.text.TextWatcher

/**
 * Keeps the problem's draft in step with the form's text fields: kind 0 the plot number (the
 * "plot_number" extra field), any other kind the message.
 */
class DraftAdapter(private val fragment: ProblemFormFragment, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString().orEmpty()
        val problem = fragment.viewModel.problem ?: return
        when (kind) {
            0 -> problem.extraData?.put("plot_number", text)
            else -> problem.message = text
        }
    }
}
