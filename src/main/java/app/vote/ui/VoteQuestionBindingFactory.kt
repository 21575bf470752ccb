/*
 * Exposes FragmentVoteQuestionBinding::bind as a function value for creating the fragment's
 * binding.
 */
package app.vote.ui

import android.view.View
import app.binding.FragmentVoteQuestionBinding

object VoteQuestionBindingFactory {
    val BINDER: (View) -> FragmentVoteQuestionBinding = FragmentVoteQuestionBinding::bind
}
