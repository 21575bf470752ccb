package app.vote

import io.reactivex.rxjava3.functions.Action

/**
 * Runs when a vote request ends (success, error or disposal): the progress state that
 * VoteEventHandler(1) set on subscribe is switched off.
 */
class VoteFinallyAction(private val viewModel: VoteViewModel, private val kind: Int) : Action {
   override fun run() {
      val progressState = ProgressState(false)
      viewModel.state = progressState
      viewModel.setState(progressState)
   }
}
