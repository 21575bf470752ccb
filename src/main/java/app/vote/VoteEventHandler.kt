/*
 * Turns bus events, load requests and network replies into VoteViewModel state changes, with
 * eventType picking the branch. Each state change is written both to the state field, which
 * createState returns, and through setState. Type 4 and any other unlisted type treat the input as
 * a BasicResponse.
 */
package app.vote

import app.ui.UpdateVoteDetailData
import app.ui.UpdatedEvent
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.VoteData

class VoteEventHandler(private val viewModel: VoteViewModel, private val eventType: Int): Function1<Any, Unit> {
   override fun invoke(p1: Any) {
      when(eventType) {
         0 -> {
            val voteId = (p1 as UpdateVoteDetailData).voteId
            viewModel.loadVote(voteId)
         }
         1 -> {
            val progressState = ProgressState(true)
            viewModel.state = progressState
            viewModel.setState(progressState)
         }
         2 -> {
            // With no loaded vote, the reload asks for id -1.
            val voteId = viewModel.currentVote?.voting?.voting_id ?: -1
            viewModel.loadVote(voteId)
         }
         3 -> {
            viewModel.eventLiveData.postValue(UpdatedEvent)
         }
         else -> {
            val newState: VoteDetailsState
            val basicResponse = p1 as BasicResponse<*, *>

            // A reply counts as success only with a true status and non-null data; success also
            // stores the vote in currentVote, which submitAnswers and getVisibleQuestions read.
            if (basicResponse.status && basicResponse.data != null) {
               viewModel.currentVote = basicResponse.data as VoteData
               val dataState = DataState((basicResponse.data as VoteData))
               newState = dataState
            } else {
               val string = viewModel.context.getString(2131951676)
               newState = ErrorState(string)
            }
            viewModel.state = newState
            viewModel.setState(newState)
         }
      }
   }
}
