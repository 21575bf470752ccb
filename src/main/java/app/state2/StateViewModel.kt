/*
 * Keeps a screen's UI state and loads voting cards from the network. loadVotes fetches and filters
 * the cards off the main thread, reports progress on configMode around the request, and hands the
 * result to setState; failures are only logged.
 */
package app.state2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import app.auth.VotesLoaded
import app.repository.ResponseTransform
import app.ui.AlternateConfigMode
import app.ui.DefaultConfigMode
import app.ui.LoadState
import com.weltevik.managetogether.core.models.VoteCardWrapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class StateViewModel(
    val networkRepository: AppRepository,
    val context: Context
) : BaseViewModel() {

    /**
     * Starts at INITIAL; createState gives BaseViewModel this field's current value.
     */
    var state: BaseUiState = BaseUiStates.INITIAL
    val liveData = MutableLiveData<BaseUiState>()

    override fun createState(): ConfigHolder = state

    /** Progress of the requests: AlternateConfigMode while one runs, DefaultConfigMode after. */
    val configMode = MutableLiveData<LoadState>()

    /**
     * Loads the voting cards whose status is one of [statuses] (section titles kept); the progress
     * goes on [configMode], the cards come as VotesLoaded.
     */
    fun loadVotes(vararg statuses: String) {
        addDisposable(networkRepository.apiService.getVotings(networkRepository.prefRepository.token, AppRepository.deviceName())
            .map { ResponseTransform(networkRepository, 10).invoke(it) as List<*> }
            .map { cards -> cards.filterIsInstance<VoteCardWrapper>().filter { it.data == null || it.data.status in statuses } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { configMode.value = AlternateConfigMode }
            .doFinally { configMode.value = DefaultConfigMode.SECOND }
            .subscribe({ cards -> setState(VotesLoaded(cards)) }, { Timber.e(it) }))
    }
}
