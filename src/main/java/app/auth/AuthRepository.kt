package app.auth

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.repository.ResponseTransform
import app.screens.DetailScreen
import app.state2.BaseUiState
import app.state2.BaseUiStates
import app.ui.AlternateConfigMode
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import app.ui.DefaultConfigMode
import app.ui.RequestFactory
import com.weltevik.managetogether.core.models.VoteCard
import com.weltevik.managetogether.core.models.VoteCardWrapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * View model of the votes screen (MelmeTraFragment): loads the voting cards into [VotesLoaded] and
 * publishes the progress on [liveData] (AlternateConfigMode while loading, then DefaultConfigMode.SECOND).
 */
class AuthRepository(
    val networkRepository: AppRepository,
    val rxBus: RequestFactory,
    val context: Context
) : BaseViewModel() {

    var state: BaseUiState = BaseUiStates.INITIAL
    val liveData = MutableLiveData<Any>()

    /** The repository the session check (ActionDispatcher 19) runs on. */
    val source: AppRepository get() = networkRepository

    override fun createState(): ConfigHolder = state

    fun runIfConnected(action: () -> Unit) = runIfConnected(context, action)

    fun loadVotingCards() {
        state = VotesLoading
        setState(state)
        disposables.add(
            networkRepository.apiService.getVotings(networkRepository.prefRepository.token, AppRepository.deviceName())
                .map { ResponseTransform(networkRepository, 10).invoke(it) as List<VoteCardWrapper> }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { liveData.value = AlternateConfigMode }
                .doFinally { liveData.value = DefaultConfigMode.SECOND }
                .subscribe({ cards ->
                    state = VotesLoaded(cards)
                    setState(state)
                }, {
                    Timber.e(it)
                    state = BaseUiStates.INITIAL
                    setState(state)
                })
        )
    }

    /** Opens the details of one vote. */
    fun jigsawDetailFragment(vote: VoteCard) {
        router.navigateTo(DetailScreen(vote, 5))
    }
}

/** The voting cards have been loaded: section titles and cards, in the order to show them. */
class VotesLoaded(val cards: List<VoteCardWrapper>) : BaseUiState()

/** The voting cards are being loaded. */
object VotesLoading : BaseUiState()
