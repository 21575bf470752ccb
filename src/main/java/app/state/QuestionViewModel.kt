/*
 * Drives voting through a question set. vote sends a request for the question at a list position,
 * and response handling then marks it voted and either opens the next unvoted question or leaves
 * the screen. The current ViewState lives in the public state field, which createState returns and
 * VoteResponseHandler overwrites with errors.
 */
package app.state

import android.content.Context
import app.screens.DetailScreen
import app.navigation.commands.ReplaceCommand
import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.RequestFactory
import app.ui.SingletonHolderE
import app.ui.UpdateVoteDetailData
import com.weltevik.managetogether.core.models.QuestionData
import com.weltevik.managetogether.core.models.QuestionWrapper
import com.weltevik.managetogether.core.models.VoteRequest

class QuestionViewModel(
    val rxBus: RequestFactory, @JvmField val networkRepository: AppRepository, val context: Context
) : BaseViewModel() {
    var question: QuestionData? = null
    @JvmField
    var state: ViewState = IdleState.instance
    var extra: Any = emptyList<Any>()
    override fun createState(): ViewState {
        return state
    }

    fun vote(i: Int) {
        val number = i
        val q = question?.questionList?.getOrNull(number)
        // A missing question set or a position past the end ends the run: update events are
        // published, with voteId -1 when no set is loaded, and the router is cleared.
        if (q == null) {
            with(rxBus) {
                cache.onNext(SingletonHolderE)
                cache.onNext(UpdateVoteDetailData(question?.voteId ?: -1))
            }
            clearRouter();
            return
        }
        val request = buildVoteRequest(q.questionData.questionId)
        runIfConnected(context, VoteCall(this, request, number, 1))
    }

    fun buildVoteRequest(questionId: Int): VoteRequest {
        // voteId is null when no question set is loaded. The answers come from the wrapper with
        // the same question id, or are an empty list.
        return VoteRequest(
            questionId, question?.voteId, question?.questionList?.find {
                it.questionData.questionId == questionId
            }?.answerData ?: emptyList()
        )
    }

    fun markVoted(i: Int) {
        // Takes a question id, not a list position; an unknown id changes nothing.
        question?.questionList?.find {
            it.questionData.questionId == i
        }?.markVoted()
    }

    // Looks for an unvoted question after the current one, then wraps around to the start.
    fun findNextUnvoted(currentIndex: Int): QuestionWrapper? {
        // currentIndex is matched as a question id. With ids [10, 20, 30] and only 20 voted,
        // passing 20 gives lastIndex 1 and returns 30. Passing 30 hits the last element, which
        // resets lastIndex to -1, so 10 is returned. The fallback scans the whole list, so null
        // means every question is voted or no list exists.
        val lastIndex = (question?.questionList?.indexOfFirst {
            it.questionData.questionId == currentIndex
        } ?: -1).let {
            if ((question?.questionList?.size?.minus(1)) != it) {
                it
            } else -1
        }
        return question?.questionList?.filterIndexed { index, _ ->
            index > lastIndex
        }?.firstOrNull { !it.hasVote }
            ?: question?.questionList?.filterIndexed { index, _ ->
                index > -1
            }?.firstOrNull { !it.hasVote }
    }

    fun submitWrapper(it: QuestionWrapper) {
        router.dispatch(
            ReplaceCommand(
                DetailScreen(
                    it,
                    7
                )
            )
        )
    }

    /**
     * Returns null when no question set is loaded; otherwise returns a new list, which may be
     * empty.
     */
    fun getUnvotedWrappers(): ArrayList<QuestionWrapper>? {
        return question?.questionList?.filter {
            !it.hasVote
        }?.toCollection(ArrayList())
    }

}
