package directions

import io.reactivex.rxjava3.functions.Action

/** Finally hook of the direction request: shows the content again. */
class DirectionFinishAction(private val viewModel: DirectionViewModel, private val kind: Int) : Action {
    override fun run() {
        viewModel.showContent()
    }
}
