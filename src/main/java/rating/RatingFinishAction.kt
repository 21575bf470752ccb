package rating

import app.rx.tasks.RatingViewModel
import io.reactivex.rxjava3.functions.Action

/** Finally hook of the answer-rating requests: shows the content again. */
class RatingFinishAction(private val viewModel: RatingViewModel, private val kind: Int) : Action {
    override fun run() {
        viewModel.showContent()
    }
}
