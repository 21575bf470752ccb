/*
 * Each card request is an Rx Single mapped to a state object, run on the io scheduler and
 * delivered on the main thread. There are two paths. load() sets a LoadState on the given progress
 * LiveData and posts the result or error to the given result LiveData. refill() toggles the
 * Boolean loading flag, posts PayState to walletState, and routes errors to errors and payment
 * links to the router. Every subscription is added to disposables. card is written only while
 * mapping an abonements response whose status is true.
 */
package app.project

import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.repository.SessionStorage
import app.ui.AlternateConfigMode
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import app.ui.DefaultConfigMode
import app.ui.LoadState
import app.screens.OrgScreenFactory
import com.weltevik.managetogether.core.models.BasicNewResponse
import com.weltevik.managetogether.core.models.GarlaNorAmount
import com.weltevik.managetogether.core.models.MessageData
import com.weltevik.managetogether.core.models.GarlaNorRequest
import com.weltevik.managetogether.core.models.InfoDataQrResponse
import com.weltevik.managetogether.core.models.TransportTravelCard
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import ralteno.ReadyDataItem
import transport.TransportError
import transport.TransportLoaded
import transport.TransportMessage
import transport.TransportPaid

/**
 * View model of the transport card dialogs: RalteNoDialog loads a card's abonements and buys one
 * (walletState gets TransportState, progress goes to dialogState), RalteNoDialog2 tops a card up
 * (amounts and payment as PayState in walletState, errors/loading), PayTravelDialogFragment pays a
 * fare read from a QR code (statusLiveData: the response data or the error, progress to liveData).
 */
class ProjectRepository(val repository: AppRepository) : BaseViewModel() {

    /**
     * createState hands back this same holder on every call.
     */
    private val state = ConfigHolder()

    val walletState = MutableLiveData<Any>()
    val dialogState = MutableLiveData<LoadState>()
    val statusLiveData = MutableLiveData<Any>()
    val liveData = MutableLiveData<LoadState>()
    val errors = MutableLiveData<MessageData?>()
    val loading = MutableLiveData<Boolean?>()

    /** The card whose abonements were loaded last. */
    var card: TransportTravelCard? = null

    override fun createState(): ConfigHolder = state

    fun userInfo(): SessionStorage = repository.prefRepository

    fun ralteNoInfoRequest(cardNumber: String?) {
        // The stored user id goes into the request body, and the stored token goes into the call
        // itself.
        val request = GarlaNorRequest(cardNumber = cardNumber, userId = repository.prefRepository.userId)
        load(repository.apiService.getTransportAbonements(repository.prefRepository.token, AppRepository.deviceName(), request)
            .map { response -> walletStateOf(response) }, walletState, dialogState)
    }

    /**
     * A false status gives TransportError. A true status with null data or no services gives
     * TransportMessage, and card is still overwritten, with null if data is null. Otherwise the
     * result is TransportLoaded.
     */
    private fun walletStateOf(response: BasicNewResponse<TransportTravelCard, MessageData>): Any = when {
        !response.status -> TransportError(response.message)
        response.data?.services.isNullOrEmpty() -> TransportMessage(response.message).also { card = response.data }
        else -> TransportLoaded(response.data).also { card = response.data }
    }

    fun sendGarlaNor(number: String?, amount: Int?) {
        // A null amount is sent as 0.
        val body = GarlaNorAmount(number, amount ?: 0)
        load(repository.apiService.buyGarlaNorService(repository.prefRepository.token, AppRepository.deviceName(), body)
            .map { response -> if (response.status) TransportPaid(response.data) else TransportError(response.message) }, walletState, dialogState)
    }

    /** The amounts a card may be topped up with (in kopecks). */
    fun sendCardData(cardNumber: String?) {
        val request = GarlaNorRequest(cardNumber = cardNumber, userId = repository.prefRepository.userId)
        refill(repository.apiService.getAvailableAmounts(repository.prefRepository.token, AppRepository.deviceName(), request)
            .map { response -> if (response.status) AmountsLoaded(response.data) else PayError(response.message) })
    }

    /** Tops the card up with the amount typed (in rubles); the payment page opens on success. */
    fun sendData(item: ReadyDataItem) = refillCard(item.number, (item.amount ?: 0L).toInt())

    /**
     * sendData lands here with item.amount, a Long narrowed to Int, or 0 when it is null.
     */
    fun refillCard(cardNumber: String?, rubles: Int) {
        // The server takes kopecks, so 150 rubles is sent as 15000.
        val body = GarlaNorAmount(cardNumber, rubles * 100)
        refill(repository.apiService.addGarlaNorMoney(repository.prefRepository.token, AppRepository.deviceName(), body)
            .map { response -> if (response.status) PaySuccess(response.data) else PayError(response.message) })
    }

    private fun refill(source: Single<PayState>) {
        // doFinally clears this flag after either success or error.
        loading.value = true
        disposables.add(
            source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { loading.value = false }
                .subscribe({ state ->
                    walletState.value = state
                    // walletState gets every state first. PayError also posts its message, or an
                    // empty MessageData when it has none. PaySuccess opens the payment URL only
                    // when one is present.
                    when (state) {
                        is PayError -> errors.value = state.message ?: MessageData()
                        is PaySuccess -> state.data?.url?.let { router.navigateTo(OrgScreenFactory(it)) }
                        else -> Unit
                    }
                }, { errors.value = MessageData() })
        )
    }

    fun payTravelFrom(info: InfoDataQrResponse) {
        // A false status becomes a Throwable passed as a value, not as an Rx error. It reaches
        // statusLiveData through the success branch, carrying the server's message text.
        load(repository.apiService.payTravelFare(repository.prefRepository.token, AppRepository.deviceName(), info)
            .map { response -> if (response.status) response.data as Any else Throwable(response.message?.text) }, statusLiveData, liveData)
    }

    private fun load(source: Single<Any>, result: MutableLiveData<Any>, loading: MutableLiveData<LoadState>) {
        // Progress is shown before subscribing, and doFinally sets DefaultConfigMode.SECOND when
        // the request ends either way.
        loading.value = AlternateConfigMode
        // On a transport failure, walletState gets TransportError(null) so its observers only ever
        // see card states. The other result LiveData receive the Throwable itself.
        disposables.add(
            source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { loading.value = DefaultConfigMode.SECOND }
                .subscribe({ result.value = it }, { result.value = if (result === walletState) TransportError(null) else it })
        )
    }
}
