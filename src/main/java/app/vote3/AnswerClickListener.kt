/*
 * Reacts to a tap on an answer row by editing the adapter's shared selectedAnswers list or by
 * passing the tap to onAnswerChange, as kind decides. QuestionAdapter creates a listener on every
 * bind with selected fixed at that moment, so branches that edit the list call notifyItemChanged
 * to have the row rebound with a current flag, then report the new size to onCountChanged.
 */
package app.vote3

import android.view.View
import com.weltevik.managetogether.core.models.VoteQuestionStat

/**
 * Kind picks the behaviour: 0 is single choice, 1 is multiple choice within maxAnswers, 2 removes
 * a selected answer or delegates, and any other value always delegates to onAnswerChange.
 */
class AnswerClickListener(
    val selected: Boolean,
    val adapter: QuestionAdapter,
    val position: Int,
    val stat: VoteQuestionStat,
    val kind: Int
) : Function1<View, Unit> {

    /**
     * Only argument order tells the two secondary constructors apart: stat first yields kind 1,
     * adapter first yields kind 3.
     */
    constructor(
        stat: VoteQuestionStat,
        adapter: QuestionAdapter,
        selected: Boolean,
        position: Int
    ) : this(selected, adapter, position, stat, 1)

    constructor(
        adapter: QuestionAdapter,
        stat: VoteQuestionStat,
        selected: Boolean,
        position: Int
    ) : this(selected, adapter, position, stat, 3)

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                // single choice: the new answer replaces the previous one
                val answers = adapter.selectedAnswers
                if (selected) {
                    answers.clear()
                    adapter.notifyItemChanged(position)
                } else {
                    val prev = if (answers.isEmpty()) null
                        else answers.first()
                    // Finding the previous answer's row lets it redraw as deselected, so choosing
                    // row 4 while row 1 was chosen redraws both rows.
                    val prevPos = prev?.let { previous ->
                        adapter.items.indexOfFirst { it.answerId == previous.answerId }
                    }
                    answers.clear()
                    answers.add(stat.withAnswerText(null))
                    prevPos?.let { adapter.notifyItemChanged(it) }
                    adapter.notifyItemChanged(position)
                }
                adapter.onCountChanged?.invoke(answers.size)
            }
            1 -> {
                // multiple choice, limited by maxAnswers
                val answers = adapter.selectedAnswers
                val aid = stat.answerId
                if (aid != null) {
                    if (selected) {
                        answers.removeAt(
                            answers.indexOfFirst { it.answerId == aid })
                    } else {
                        val max = adapter.maxAnswers
                        // A null maxAnswers means no limit; with a limit of 2 and two answers
                        // chosen, a third tap returns here without adding, redrawing or reporting
                        // a count.
                        if (max != null && answers.size >= max) return
                        answers.add(stat.withAnswerText(null))
                    }
                    adapter.notifyItemChanged(position)
                }
                adapter.onCountChanged?.invoke(answers.size)
            }
            2 -> {
                if (selected) {
                    val answers = adapter.selectedAnswers
                    answers.removeAt(answers.indexOfFirst {
                        it.answerId == stat.answerId
                    })
                    adapter.notifyItemChanged(position)
                    adapter.onCountChanged?.invoke(answers.size)
                } else {
                    adapter.onAnswerChange?.invoke(stat, selected, position)
                }
            }
            else -> {
                adapter.onAnswerChange?.invoke(stat, selected, position)
            }
        }
    }
}
