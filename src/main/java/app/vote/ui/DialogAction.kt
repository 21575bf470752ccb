/*
 * Handles two callbacks for VoteQuestionFragment, chosen by caseId. Case 0 stores the tapped
 * position as pendingIndex and loads the photo into the binding's photoView with the total count.
 * Any other caseId opens an answer dialog whose text field starts empty for a new answer, or holds
 * the selected answer's text when editing. An AnswerUpdateAction is attached to that dialog so the
 * typed text flows back into the adapter.
 */
package app.vote.ui

import app.bootstrap.AppHelper
import app.dialog2.AppDialogFragment
import app.ui.PhotoLoader
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.AppDialogSpec
import com.weltevik.managetogether.core.models.DialogButton
import com.weltevik.managetogether.core.models.DialogButtonColor
import com.weltevik.managetogether.core.models.EditTextData
import com.weltevik.managetogether.core.models.VoteQuestionStat

class DialogAction(private val fragment: VoteQuestionFragment, private val caseId: Int) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (caseId) {
            // Arguments arrive untyped; here they must be photo URL, position and total count in
            // that order, or the casts throw.
            0 -> { val photoUrl = p1 as String
                val position = p2 as Int
                val totalCount = p3 as Int
                fragment.pendingIndex = position
                PhotoLoader.loadRoundedPhoto(fragment.glide, fragment.binding.photoView, photoUrl, totalCount)
            }
            else -> { val stat = p1 as VoteQuestionStat
                val isEditable = p2 as Boolean
                val position = p3 as Int

                // When editing, the answer must already be in selectedAnswers, since first throws
                // if no entry has the stat's answerId.
                val existingText = if (isEditable) {
                    fragment.questionAdapter.selectedAnswers
                        .first { it.answerId == stat.answerId }
                        .answerText
                } else null

                val editTextData = EditTextData(
                    existingText,
                    fragment.getString(R.string.dialog_hint_answer),
                    true
                )

                // The right button's label follows the mode: save when editing, create for a new
                // answer.
                val saveButton = DialogButton(
                    fragment.getString(if (isEditable) R.string.button_save else R.string.button_create),
                    DialogButtonColor.LIGHT_BLUE
                )

                val cancelButton = DialogButton(
                    fragment.getString(R.string.cancel),
                    DialogButtonColor.LIGHT_BLUE_CANCEL
                )

                val spec = AppDialogSpec(
                    title = fragment.getString(R.string.dialog_title_answer),
                    editText = editTextData,
                    buttonRight = saveButton,
                    buttonLeft = cancelButton
                )

                AppDialogFragment.createDialog(data = spec).apply {
                    // isEditable is passed as wasSelected, so for an edit AnswerUpdateAction swaps
                    // the existing entry rather than adding another.
                    secondaryActionHandle = AnswerUpdateAction(stat, fragment, isEditable, position)
                    // The save button is the row's right one: it hands the typed answer on the same way.
                    onCreateCallback = { d -> secondaryActionHandle?.invoke(d, d!!.binding.etText.text.toString()) }
                    onDismissCallback = { true }
                }.show(fragment.childFragmentManager, "AppDialogFragment")
            }
        }
    }
}
