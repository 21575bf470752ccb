package app.vote

import io.reactivex.rxjava3.functions.Action

/** Runs when a vote request ends (kind 1): the progress shown on subscribe is taken away. */
class VoteResultHandler(private val viewModel: VoteViewModel, private val kind: Int) : Action {
    override fun run() {
        val progressState = ProgressState(false)
        viewModel.state = progressState
        viewModel.setState(progressState)
    }
}
