/*
 * Handles the result of a vote request for a QuestionViewModel, branching on mode. In mode 0,
 * success publishes update events, marks the question voted, and opens the next unvoted one or
 * clears the router. In any other mode, success votes at the next position. Every failure stores
 * an ErrorState and pushes it through setState.
 */
package app.state

import app.ui.SingletonHolderE
import app.ui.UpdateVoteDetailData
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.VoteData

class VoteResponseHandler(
    private val viewModel: QuestionViewModel,
    private val index: Int,
    private val mode: Int
) : (BasicResponse<VoteData, Void>) -> Unit {
    override fun invoke(response: BasicResponse<VoteData, Void>) {
        when (mode) {
            0 -> {
                if (response.status) {
                    val voteId = viewModel.question?.voteId ?: -1
                    with(viewModel) {
                        rxBus.cache.onNext(SingletonHolderE)
                        rxBus.cache.onNext(UpdateVoteDetailData(voteId))
                        // In this branch, index is passed as a question id to both markVoted and
                        // findNextUnvoted.
                        markVoted(index)
                        findNextUnvoted(index)?.let {
                            submitWrapper(it)
                        } ?: run {
                            val updatedVoteId = viewModel.question?.voteId ?: -1
                            rxBus.cache.onNext(UpdateVoteDetailData(updatedVoteId))
                            clearRouter()
                        }
                    }
                } else {
                    with(viewModel) {
                        state = ErrorState(context.getString(R.string.brano_errore))
                        setState(state)
                    }
                }
            }
            else -> {
                if (response.status) {
                    // Once index + 1 runs past the list, vote publishes updates and clears the
                    // router, which ends the chain.
                    viewModel.vote(index + 1)
                } else {
                    with(viewModel) {
                        state = ErrorState(context.getString(R.string.brano_errore))
                        setState(state)
                    }
                }
            }
        }
    }
}
