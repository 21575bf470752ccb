/*
 * Loads pass reasons and submits new passes for the drafts screen, reporting through uiState,
 * setState and liveState. Each request is an RxJava chain run on the io scheduler and observed on
 * the main thread, whose callbacks are ResponseHandler instances picked by type code, so the state
 * changes happen in ResponseHandler. The constructor also subscribes to PropuskAction events, and
 * each event reloads the reasons.
 */
package app.drafts.state

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.state2.BaseUiState
import app.ui.BaseViewModel
import common.PropuskAction
import app.ui.RequestFactory
import app.repository.AppRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import propuskstate.GaldaviaInitialState
import propuskstate.GaldaviaLoadingState
import propuskstate.GaldaviaNotLoadingState
import propuskstate.GaldaviaState

class DraftsViewModel(
    rxBus: RequestFactory,
    networkRepository: AppRepository,
    context: Context
) : BaseViewModel() {
    /**
     * Receives the ReasonsResponse of a successful loadDrafts; it keeps its old value when the
     * response data is null.
     */
    val liveState = MutableLiveData<Any>()

    val context: Context

    val repository: AppRepository

    /**
     * Last state given to setState; createState returns it, so it is assigned before each setState
     * call.
     */
    var uiState: GaldaviaState = GaldaviaInitialState

    init {
        this.context = context
        this.repository = networkRepository
        val events = rxBus.forClass(PropuskAction::class.java)
        // Type 4 routes to this ResponseHandler, whose type 0 calls loadDrafts, so every bus event
        // starts a new load.
        val onNext = ActionConsumer(ResponseHandler(this, 0), 4)
        disposables.add(events.subscribe(onNext))
    }

    override fun createState(): GaldaviaState {
        return uiState
    }

    fun loadDrafts() {
        addDisposable(
            repository.apiService.getGaldaviaReasons(repository.prefRepository.token, AppRepository.deviceName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ActionConsumer(ResponseHandler(this, 6), 10))
                .subscribe(
                    ActionConsumer(ResponseHandler(this, 7), 11),
                    ActionConsumer(ResponseHandler(this, 8), 12)
                )
        )
    }

    /**
     * Asks for a pass at the position [position] in the organization [orgUuid] for the addresses
     * [addressIds] and the period [dates] (from, to); [qrType] is the pass kind. ResponseHandler 1
     * shows the loading, 2 opens the new pass's QR.
     */
    fun sendProblem(position: String, addressIds: List<Int>, orgUuid: String, dates: List<String>, qrType: Int) {
        addDisposable(
            repository.apiService.createGaldavia(position, addressIds, orgUuid, dates[0], dates[1], qrType, repository.prefRepository.token, AppRepository.deviceName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { ResponseHandler(this, 1).invoke(it) }
                .doOnTerminate { setLoading(false) }
                .subscribe({ ResponseHandler(this, 2).invoke(it) }, { ResponseHandler(this, 8).invoke(it) })
        )
    }

    fun setLoading(data: Boolean) {
        uiState = if (data) GaldaviaLoadingState else GaldaviaNotLoadingState
        setState(uiState)
    }

}
