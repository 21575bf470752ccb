package app.state

import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.VoteRequest

/**
 * Sends the answers of the question at [index]. The result goes to VoteResponseHandler with the
 * same mode; a failed request shows the generic error.
 */
class VoteCall(
    private val viewModel: QuestionViewModel,
    private val request: VoteRequest,
    private val index: Int,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        viewModel.addDisposable(
            viewModel.networkRepository.sendVote(request).subscribe(
                VoteResponseHandler(viewModel, index, mode)
            ) {
                with(viewModel) {
                    state = ErrorState(context.getString(R.string.brano_errore))
                    setState(state)
                }
            }
        )
    }
}
