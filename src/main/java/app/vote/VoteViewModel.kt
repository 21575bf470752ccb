/*
 * Holds the vote details screen's state and loads votes from the network. loadVote shows progress,
 * fetches a vote on an IO thread and hands the reply on the main thread to VoteEventHandler, which
 * stores currentVote and sets a data or error state. Bus events for a vote update or a refresh
 * trigger a new load. submitAnswers and getVisibleQuestions both read currentVote, so they reflect
 * the last successful load.
 */
package app.vote

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.calendar2.ScreenFactory
import app.screens.DetailScreen
import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import app.ui.RefreshEvent
import app.ui.RequestFactory
import app.ui.UpdateVoteDetailData
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.QuestionData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import com.weltevik.managetogether.core.models.QuestionWrapper
import com.weltevik.managetogether.core.models.VoteData

class VoteViewModel(rxBus: RequestFactory, networkRepository: AppRepository, context: Context) : BaseViewModel() {
   val context: Context
   var currentVote: VoteData? = null
   val eventLiveData: MutableLiveData<Any>
   val networkRepository: AppRepository
   val rxBus: RequestFactory
   var state: VoteDetailsState = Init

   override fun createState(): ConfigHolder = state

   init {
      this.context = context
      this.networkRepository = networkRepository
      this.rxBus = rxBus
      this.eventLiveData = MutableLiveData()
      // Both bus subscriptions are kept in disposables, together with the load requests.
      disposables.add(rxBus.forClass(UpdateVoteDetailData::class.java).subscribe(VoteEventHandler(this, 0)::invoke))
      disposables.add(rxBus.forClass(RefreshEvent::class.java).subscribe(VoteEventHandler(this, 2)::invoke))
   }

   override fun onNoNetwork() {
      router.navigateTo(ScreenFactory(8))
   }

   /** The logged-out vote dialog's button: opens the login (without ESIA). */
   fun onDialogClosed() {
      router.navigateTo(app.screens.LogInNavigation(false))
   }

   fun loadVote(voteId: Int) {
      runIfConnected(context) {
         VoteEventHandler(this, 1).invoke(Unit)
         // A failed request is turned into a BasicResponse with a false status, so network errors
         // take the same ErrorState path as unsuccessful replies.
         disposables.add(
            networkRepository.apiService.getVote(voteId, networkRepository.prefRepository.token, AppRepository.deviceName())
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .doFinally(VoteFinallyAction(this, 0))
               .subscribe(VoteEventHandler(this, 4)::invoke) { VoteEventHandler(this, 4).invoke(BasicResponse<VoteData?, Void>(false, null, null)) }
         )
      }
   }

   fun submitAnswers(answers: List<QuestionWrapper?>?) {
      // Without a loaded vote, the defaults give id -1, both flags false, not active and status
      // "complete"; null entries in answers are dropped, and a null list becomes empty.
      val id = currentVote?.voting?.voting_id ?: -1
      val param3 = currentVote?.voting?.voting_params?.isVotingSingleSend ?: false
      val param4 = currentVote?.voting?.isSignUserVoted ?: false
      val param5 = currentVote?.voting?.voting_status == "active"
      val param6: String = currentVote?.voting?.voting_status ?: "complete"

      router.navigateTo(
              DetailScreen(
                      QuestionData(id, param3, param4, param5, param6, answers.orEmpty().filterNotNull()),
                      6
              )
      )
   }

   fun getVisibleQuestions(): List<QuestionWrapper> {
      val questions: List<QuestionWrapper>
      questions = currentVote?.questions?.map { QuestionWrapper(it, false, emptyList()) } ?: emptyList()
      // Only an explicit false hides questions: with three questions, one already voted, a user
      // who has not voted sees two, while a null flag returns all three.
      return if (currentVote?.voting?.isSignUserVoted == false) {
         questions.filter { !it.questionData.isSignUserVoted }
      } else questions
   }

}
