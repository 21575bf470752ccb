/*
 * Loads the user's card list into the screen state and binds new cards, reporting loading through
 * liveResult. A successful bind makes bindCard call requestGarlaNor again, so the list is
 * refreshed.
 */
package app.garlanor

import com.weltevik.managetogether.core.models.GarlaNorResponse

import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.ui.AlternateConfigMode
import app.ui.BaseViewModel
import app.ui.DefaultConfigMode
import app.ui.LoadState
import app.ui.SingleLiveEvent
import com.weltevik.managetogether.core.models.GarlaNorRequest
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class GarlaNorViewModel(val repository: AppRepository) : BaseViewModel() {

    var state: UiState = InitialUiState
    val liveResult = MutableLiveData<LoadState>()
    val disposables3 = SingleLiveEvent()

    override fun createState(): UiState = state

    /** The card the screen acts on (the add-card request reads its number); none chosen gives an empty one. */
    var selected: GarlaNorResponse? = null

    /**
     * With nothing selected, a new empty GarlaNorResponse is returned on each call and is not
     * stored in selected.
     */
    fun selectedCard(): GarlaNorResponse = selected ?: GarlaNorResponse()

    /**
     * Maps true to DefaultConfigMode.SECOND and false to AlternateConfigMode. postValue lets this
     * be called from any thread.
     */
    fun postResult(result: Boolean) {
        liveResult.postValue(
            if (result) {
                DefaultConfigMode.SECOND
            } else {
                AlternateConfigMode
            }
        )
    }

    fun requestGarlaNor() {
        // Asks for the list with formIntID 1 and the stored user ID.
        val disposable = repository.apiService.getGarlaNorList(
            repository.prefRepository.token,
            AppRepository.deviceName(),
            GarlaNorRequest(
                userId = preferences.userId,
                formIntID = 1
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The loading mode is posted before the request starts and replaced in doFinally
                // after success, error or disposal.
                postResult(false)
            }
            .doFinally {
                postResult(true)
            }
            .subscribe(
                {
                    // Status true gives ViewModelLambda(data). Status false gives ErrorState with
                    // the message text, or an empty string when none is sent.
                    setState(if (it.status) ViewModelLambda(it.data) else ErrorState(it.message?.text ?: ""))
                },
                {
                    // Transport errors also become ErrorState, using the throwable's message or an
                    // empty string.
                    setState(ErrorState(it.message ?: ""))
                }
            )
        disposables.add(disposable)
    }

    /**
     * Binds the card with [number] to the user; the spinner state goes to liveResult and the
     * response to [onResult]. A bound card is listed: the cards are asked for again.
     */
    fun bindCard(number: String, onResult: (Any?) -> Unit) {
        // onResult gets the response whether or not its status is true. On a transport error the
        // throwable is logged and onResult gets null.
        disposables.add(
            repository.apiService.bindGarlaNor(repository.prefRepository.token, AppRepository.deviceName(), GarlaNorRequest(number, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { liveResult.value = AlternateConfigMode }
                .doFinally { liveResult.value = DefaultConfigMode.SECOND }
                .subscribe({ if (it.status) requestGarlaNor(); onResult(it) }, { Timber.e(it); onResult(null) })
        )
    }
}
