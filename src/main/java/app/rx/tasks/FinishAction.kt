package app.rx.tasks

import io.reactivex.rxjava3.functions.Action

/** Finally hook of the message reload: shows the content again. */
class FinishAction(private val viewModel: RatingViewModel, private val kind: Int) : Action {
    override fun run() {
        viewModel.showContent()
    }
}
