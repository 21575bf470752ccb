package app.vote

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.company.LoadingScreen
import app.company.ScreenAction
import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.RefreshEvent
import app.ui.RequestFactory
import app.ui.UpdateVoteDetailData
import com.weltevik.managetogether.core.models.QuestionData
import com.weltevik.managetogether.core.models.QuestionWrapper
import com.weltevik.managetogether.core.models.VoteData

/**
 * Holds the loaded vote and builds the answer screen request; it subscribes to bus events for the
 * lifetime of its disposables.
 */
class VoteViewModel(rxBus: RequestFactory, networkRepository: AppRepository, context: Context) : BaseViewModel() {
   val context: Context
   var currentVote: VoteData? = null
   val eventLiveData: MutableLiveData<Any>
   private val networkRepository: AppRepository
   private val rxBus: RequestFactory
   override var state: VoteDetailsState = Init

   init {
      this.context = context
      this.networkRepository = networkRepository
      this.rxBus = rxBus
      this.eventLiveData = MutableLiveData()
      // Detail-update events carry the vote id to reload; refresh events reload the vote already
      // held.
      disposables.add(rxBus.forClass(UpdateVoteDetailData::class.java).subscribe(VoteEventHandler(this, 0)::invoke))
      disposables.add(rxBus.forClass(RefreshEvent::class.java).subscribe(VoteEventHandler(this, 2)::invoke))
   }

   override fun onNoNetwork() {
      router.navigateTo(LoadingScreen(false))
   }

   fun loadVote(voteId: Int) {
      request(context) { networkRepository.getVote(voteId) }
   }

   fun submitAnswers(answers: List<QuestionWrapper?>?) {
      // Without a loaded vote, defaults apply: id -1, single choice, not voted, inactive, status
      // "complete".
      val id = currentVote?.card?.id ?: -1
      val param3 = currentVote?.card?.votingParams?.plural ?: false
      val param4 = currentVote?.card?.isVoted ?: false
      // Compared against the card status so a missing card gives false rather than null.
      val param5 = currentVote?.card?.status == "active"
      val param6: String = currentVote?.card?.status ?: "complete"

      router.navigateTo(
              ScreenAction(
                      QuestionData(id, param3, param4, param5, param6, answers),
                      6
              )
      )
   }

   /**
    * Wraps each question as unanswered with no selections; an absent vote or question list yields
    * an empty list.
    */
   fun getVisibleQuestions(): List<QuestionWrapper> {
      val questions: List<QuestionWrapper>
      questions = currentVote?.questions?.map { QuestionWrapper(it, false, emptyList()) } ?: emptyList()
      // Hidden questions are filtered only when isVoted is exactly false; a voted card or a
      // missing card returns all questions.
      return if (currentVote?.card?.isVoted == false) {
         questions.filter { !it.question.isHidden }
      } else questions
   }

}
