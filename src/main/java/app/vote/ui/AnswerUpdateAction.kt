/*
 * Applies the text typed in the answer dialog to the question adapter's selected answers, then
 * refreshes the affected rows, reports the new count and closes the dialog. DialogAction builds
 * one per dialog with the answer's stat, whether that answer was being edited, and its row
 * position. invoke expects the dialog first and the text second. Each change to the selection is
 * followed by notifyItemChanged so the list redraws it.
 */
package app.vote.ui

import androidx.fragment.app.DialogFragment
import com.weltevik.managetogether.core.models.VoteQuestionStat

class AnswerUpdateAction(private val stat: VoteQuestionStat, private val fragment: VoteQuestionFragment, private val wasSelected: Boolean, private val position: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val dialog = p1 as DialogFragment
        val updatedText = p2 as String

        // When the stat has no answerId the selection is left alone, but the count callback and
        // dismiss below still run.
        stat.answerId?.let { answerId ->
            val adapter = fragment.questionAdapter
            val selectedAnswers = adapter.selectedAnswers

            when {
                // The whole selection is replaced here: the old first answer's row is found by
                // answerId and redrawn, then the new text becomes the only entry.
                adapter.allowEdit && !wasSelected -> {
                    val previousText = selectedAnswers.firstOrNull()
                    adapter.selectedAnswers.clear()
                    previousText?.let { item ->
                        val index = adapter.items.indexOfFirst { it.answerId == item.answerId }
                        fragment.questionAdapter.notifyItemChanged(index)
                    }
                    adapter.selectedAnswers.add(stat.withAnswerText(updatedText))
                    fragment.questionAdapter.notifyItemChanged(position)
                }
                // Reached when the answer was being edited: its entry is swapped for a copy with
                // the new text, which moves it to the end of the list.
                adapter.allowEdit || wasSelected -> {
                    val index = selectedAnswers.indexOfFirst { it.answerId == answerId }
                    adapter.selectedAnswers.removeAt(index)
                    adapter.selectedAnswers.add(stat.withAnswerText(updatedText))
                    fragment.questionAdapter.notifyItemChanged(position)
                }
                // At the cap the text is dropped, e.g. maxAnswers 2 with 2 already selected adds
                // nothing.
                adapter.maxAnswers != null && adapter.maxAnswers!! <= adapter.selectedAnswers.size -> Unit
                else -> {
                    adapter.selectedAnswers.add(stat.withAnswerText(updatedText))
                    fragment.questionAdapter.notifyItemChanged(position)
                }
            }
        }

        // The size is reported even when nothing was added, so listeners always see the current
        // count.
        fragment.questionAdapter.onCountChanged?.invoke(fragment.questionAdapter.selectedAnswers.size)
        dialog.dismiss()
    }
}
