package app.problemform

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date picked on the problem form: the photos' date, kept on the problem and shown in the form.
 * Only kind 0 exists.
 */
class ProblemFormDateAction(private val fragment: ProblemFormFragment, private val kind: Int) : (Long, Boolean) -> Unit {
    override fun invoke(millis: Long, withTime: Boolean) {
        val pattern = if (withTime) "yyyy-MM-dd HH:mm:ss" else "yyyy-MM-dd"
        val date = SimpleDateFormat(pattern, Locale.US).format(Date(millis))
        fragment.viewModel.problem?.photoDate = date
        fragment.binding.photoDateText.text = date
    }
}
