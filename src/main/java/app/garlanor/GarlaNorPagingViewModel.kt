/*
 * Backs a card screen that shows paged trips and paged service records for one card, and loads
 * that card's info. Each of the two paged LiveData lists is built from a data source factory and a
 * boundary callback, and both receive this view model. Every request sends the token, the device
 * name, cardNumber and the stored user ID. A failed request fires disposables4, and each
 * subscription is kept in disposables.
 */
package app.garlanor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.repository.AppRepository
import app.transportcardpaging.CardDataSourceFactory
import app.transportcardpaging.RecordDataSourceFactory
import app.ui.AlternateConfigMode
import app.ui.BaseViewModel
import app.ui.DefaultConfigMode
import app.ui.LoadState
import app.ui.SingleLiveEvent
import com.weltevik.managetogether.core.models.GarlaNorRequest
import com.weltevik.managetogether.core.models.GarlaNorResponse
import com.weltevik.managetogether.core.models.GarlaNorTrip
import com.weltevik.managetogether.core.models.TransportTravelCardServices
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class GarlaNorPagingViewModel(val repository: AppRepository) : BaseViewModel() {

    /**
     * Current screen state returned by createState. It starts at InitialGarlaNorState.
     */
    var state: GarlaNorState = InitialGarlaNorState
    val liveResult = MutableLiveData<LoadState>()
    private val vmBroadcaster = SingleLiveEvent()
    /**
     * Fired with null whenever a trips, records or info request fails. The error itself is not
     * passed on.
     */
    val disposables4 = SingleLiveEvent()

    override fun createState(): GarlaNorState = state

    /**
     * Card number sent in every request below. It stays null until a caller sets it.
     */
    var cardNumber: String? = null
    var selectedCard: GarlaNorResponse? = null

    /**
     * Turns placeholders off, sets a page size of 1 and a prefetch distance of 5. More items are
     * asked for once the shown position comes within five items of the loaded end.
     */
    private val pagingConfig = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setPageSize(1)
        .setPrefetchDistance(5)
        .build()

    val pagedCards: LiveData<PagedList<GarlaNorTrip>> =
        LivePagedListBuilder(CardDataSourceFactory(this), pagingConfig)
                .setBoundaryCallback(CardBoundaryCallback(this))
                .build()

    private val pagingConfig1 = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setPageSize(1)
        .setPrefetchDistance(5)
        .build()

    /**
     * Uses the same paging settings as pagedCards, with its own config object and the records
     * factory and boundary callback.
     */
    val pagedRecords: LiveData<PagedList<TransportTravelCardServices>> =
        LivePagedListBuilder(RecordDataSourceFactory(this), pagingConfig1)
                .setBoundaryCallback(RecordBoundaryCallback(this))
                .build()

    fun loadPage(
        page: Int,
        callback: (List<GarlaNorTrip>) -> Unit
    ) {
        // The trip list reaches callback on the main thread. On error callback is never called, so
        // that page delivers nothing.
        val disposable = repository.apiService.getTransportTrips(
            repository.prefRepository.token,
            10,
            page,
            AppRepository.deviceName(),
            GarlaNorRequest(
                cardNumber = cardNumber,
                userId = preferences.userId
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.data }
            .subscribe(
                {
                    callback(it)
                },
                {
                    disposables4.value = null
                }
            )
        disposables.add(disposable)
    }

    /**
     * Same flow as loadPage, but it calls the records endpoint and returns GarlaNorRecord
     * items.
     */
    fun loadPageRecords(
        page: Int,
        callback: (List<TransportTravelCardServices>) -> Unit
    ) {
        // A missing services list becomes an empty one, so on success callback gets a non-null
        // list.
        val disposable = repository.apiService.getCurrentAbonements(
            repository.prefRepository.token,
            10,
            page,
            AppRepository.deviceName(),
            GarlaNorRequest(
                cardNumber = cardNumber,
                userId = preferences.userId
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.data.services ?: emptyList<TransportTravelCardServices>() }
            .subscribe(
                {
                    callback(it)
                },
                {
                    disposables4.value = null
                }
            )
        disposables.add(disposable)
    }

    /**
     * Sends the current cardNumber together with the stored user ID; the card's info becomes the
     * screen's state (its loading goes to liveResult, a failed request to disposables4).
     */
    fun submitGarlaNor() {
        val disposable = repository.apiService.getGarlaNorInfo(
            repository.prefRepository.token,
            AppRepository.deviceName(),
            GarlaNorRequest(
                cardNumber = cardNumber,
                userId = preferences.userId
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Sets the loading mode as soon as the request is subscribed, before any response
                // arrives.
                liveResult.value = AlternateConfigMode
            }
            .doFinally {
                // Runs after success, error or disposal, so the loading mode is replaced in every
                // case.
                liveResult.value = DefaultConfigMode.SECOND
            }
            .subscribe(
                {
                    // Status false gives GarlaNorMessageError with the message text, or "" when
                    // there is none. Status true with data gives GarlaNorDataState(data), and
                    // status true with null data gives LanvoNiaViewModel.
                    setState(if (!it.status) GarlaNorMessageError(it.message?.text.orEmpty()) else it.data?.let(::GarlaNorDataState) ?: LanvoNiaViewModel)
                },
                {
                    // A transport error leaves the state as it was and only fires disposables4.
                    disposables4.value = null
                }
            )
        disposables.add(disposable)
    }
}
