package app.project

import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.repository.SessionStorage
import app.ui.AlternateConfigMode
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import app.ui.DefaultConfigMode
import app.ui.LoadState
import com.weltevik.managetogether.core.models.GarlaNorAmount
import com.weltevik.managetogether.core.models.GarlaNorRequest
import com.weltevik.managetogether.core.models.InfoDataQrResponse
import com.weltevik.managetogether.core.models.TransportTravelCard
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * View model of the transport card dialogs: RalteNoDialog loads a card's abonements and buys one,
 * PayTravelDialogFragment pays a fare read from a QR code. Results go to walletState/statusLiveData
 * (the response data, or the error), progress to dialogState/liveData.
 */
class ProjectRepository(val repository: AppRepository) : BaseViewModel() {

    private val state = ConfigHolder()

    val walletState = MutableLiveData<Any>()
    val dialogState = MutableLiveData<LoadState>()
    val statusLiveData = MutableLiveData<Any>()
    val liveData = MutableLiveData<LoadState>()

    /** The card whose abonements were loaded last. */
    var card: TransportTravelCard? = null

    override fun createState(): ConfigHolder = state

    fun userInfo(): SessionStorage = repository.prefRepository

    fun ralteNoInfoRequest(cardNumber: String?) {
        val request = GarlaNorRequest(cardNumber = cardNumber, userId = repository.prefRepository.userId)
        load(repository.apiService.getTransportAbonements(repository.prefRepository.token, AppRepository.deviceName(), request)
            .map { response -> response.data.also { card = it } as Any }, walletState, dialogState)
    }

    fun sendGarlaNor(number: String?, amount: Int?) {
        val body = GarlaNorAmount(number, amount ?: 0)
        load(repository.apiService.buyGarlaNorService(repository.prefRepository.token, AppRepository.deviceName(), body)
            .map { response -> response.data as Any }, walletState, dialogState)
    }

    fun payTravelFrom(info: InfoDataQrResponse) {
        load(repository.apiService.payTravelFare(repository.prefRepository.token, AppRepository.deviceName(), info)
            .map { response -> response.data as Any }, statusLiveData, liveData)
    }

    private fun load(source: Single<Any>, result: MutableLiveData<Any>, loading: MutableLiveData<LoadState>) {
        loading.value = AlternateConfigMode
        disposables.add(
            source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { loading.value = DefaultConfigMode.SECOND }
                .subscribe({ result.value = it }, { result.value = it })
        )
    }
}
