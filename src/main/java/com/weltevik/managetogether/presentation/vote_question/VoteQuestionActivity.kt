package com.weltevik.managetogether.presentation.vote_question

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.problemform.SendProblemListener
import app.screens.DetailScreen
import app.state.QuestionViewModel
import app.ui.BaseDialogActivity
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.QuestionData
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Walks the user through the questions of one vote, one VoteQuestionFragment per question. The
 * vote comes in the "arg_question_data" extra (see DetailScreen type 6).
 */
class VoteQuestionActivity : BaseDialogActivity(), SendProblemListener {

    override val layoutRes: Int
        get() = R.layout.activity_vote_question

    override val containerId: Int
        get() = R.id.vote_question_container

    val viewModel: QuestionViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        viewModel.question = intent.getParcelableExtra<QuestionData>("arg_question_data")
        // Each question's id with its position, for the question screens' numbers.
        viewModel.extra = viewModel.question?.questionList.orEmpty().mapIndexed { i, q -> q.questionData.questionId to i }
        if (savedInstanceState == null) {
            // Starts at the first question without a vote; a vote with nothing left to answer
            // closes the screen.
            val first = viewModel.findNextUnvoted(-1)
            if (first != null) {
                viewModel.router.replaceScreen(DetailScreen(first, 7))
            } else {
                finish()
            }
        }
    }

    override fun goBack() {
        viewModel.router.exit()
    }

    override fun showSendError() {
        AlertDialog.Builder(this)
            .setMessage(R.string.brano_errore)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Hides the progress dialog once a question screen is back in its default state.
     */
    fun showDefaultState() {
        dismissDialog()
    }
}
