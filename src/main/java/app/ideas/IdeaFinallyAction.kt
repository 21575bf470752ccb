package app.ideas

import app.dates.DatesViewModel
import app.dates.SessionState
import io.reactivex.rxjava3.functions.Action

/** The end of an idea request: the session state goes inactive again. */
class IdeaFinallyAction(private val viewModel: DatesViewModel, private val kind: Int) : Action {
    override fun run() {
        val state = SessionState(false)
        viewModel.currentState = state
        viewModel.setState(state)
    }
}
