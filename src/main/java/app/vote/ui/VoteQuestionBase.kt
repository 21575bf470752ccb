/*
 * Base fragment for vote question screens that sends its default and alternate state callbacks to
 * the hosting VoteQuestionActivity. onAttach must run before either state method, because it is
 * what sets callback from the host context.
 */
package app.vote.ui

import android.content.Context
import app.ui.BaseFragment
import app.ui.ConfigHolder
import app.problemform.SendProblemListener
import com.weltevik.managetogether.presentation.vote_question.VoteQuestionActivity

/**
 * Базовая вью для прохождения опроса
 */
abstract class VoteQuestionBase<STATE : ConfigHolder> : BaseFragment<STATE>() {

    final override fun onDefaultState() {
        (callback as VoteQuestionActivity).showDefaultState()
    }

    /**
     * Asks the host activity to show its dialog, passing the activity itself and true.
     */
    final override fun onAlternateState() {
        val activity = callback as VoteQuestionActivity
        activity.showDialog(activity, true)
    }

    /**
     * Callback для взаимодействия вью с активити
     */
    lateinit var callback: SendProblemListener

    /**
     * A host that does not implement SendProblemListener makes the cast throw, and the error is
     * rethrown as IllegalArgumentException. The state methods then also need the host to be a
     * VoteQuestionActivity.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        callback = try {
            context as SendProblemListener
        } catch (e: Exception) {
            throw IllegalArgumentException("Not implement SendProblemListener")
        }
    }

}
