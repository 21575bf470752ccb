package app.callbacks

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import app.ui.QrFilterData
import app.ui.RequestFactory
import app.ui.SingleLiveEvent
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.GaldaviaSimpleResponse
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import com.weltevik.managetogether.core.models.GaldaviaListStatus
import com.weltevik.managetogether.core.models.PersonalQrListResponse
import app.ui.SingletonHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import paging2.PageDataSourceFactory
import io.reactivex.rxjava3.schedulers.Schedulers

class GaldaviaViewModel(
    val rxBus: RequestFactory,
    val networkRepository: AppRepository,
    context: Context
): BaseViewModel() {

    val state = MutableLiveData<UiState>()

    val mState = SingleLiveEvent()

    var isLoading = false

    var currentState: UiState = LoadingState.INSTANCE

    var pageLimit = 2

    // Set when a QR is opened from the list.
    var qrOpened = false

    val pagedList: LiveData<PagedList<Any>>

    // The status aggregates of the list, for its status chips.
    val statuses = MutableLiveData<List<GaldaviaListStatus>>()

    init {
        // Page size 1 with a prefetch distance of 5 keeps about five single-item pages loaded
        // ahead of the visible one. Placeholders are off, so the list only ever holds loaded
        // items.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(1)
            .setPrefetchDistance(5)
            .build()

        // The data source factory receives this view model, so pages are loaded through it. The
        // boundary callback is also given this view model.
        pagedList = LivePagedListBuilder<Int, Any>(PageDataSourceFactory(
            networkRepository,
            this,
            rxBus
        ), config)
            .setBoundaryCallback(PagingBoundaryCallback(
                this
            ))
            .build()
    }

    init {
        // The status aggregates of each QrFilterData on the bus go to statuses. The subscription
        // is kept in disposables.
        val currentRxBus = rxBus.forClass(QrFilterData::class.java)
        val filterDisposable = currentRxBus.subscribe {
            statuses.postValue(it.filters)
        }
        disposables.add(filterDisposable)

        // Each SingletonHolder on the bus is posted to mState as a CallbackWrapper error.
        val holderBus = rxBus.forClass(SingletonHolder::class.java)
        val holderDisposable = holderBus.subscribe {
            mState.postValue(ErrorState.INSTANCE)
        }
        disposables.add(holderDisposable)
    }

    override fun createState(): ConfigHolder = currentState

    /** Progress of a QR request (CallbackAction 0): on shows loading, off the content. */
    fun showProgress(show: Boolean) {
        isLoading = show
        if (show) showLoading() else showContent()
    }

    /** The status chip chosen above the pass list (its tag). */
    var selectedFilter: Int? = null

    /** Shows (or ends) the list's loading state. */
    @JvmName("showLoading")
    fun setLoading(loading: Boolean) {
        isLoading = loading
        state.postValue(if (loading) LoadingState.INSTANCE else IdleState.INSTANCE)
    }

    /**
     * Requests one page and passes the loaded result to [callback].
     * */
    fun loadPage(
        page: Int,
        isFirstPage: Boolean,
        callback: (PersonalQrListResponse) -> Unit
    ) {
        val resultObservable = networkRepository.apiService.getPersonalQrList(
            pageLimit, page, networkRepository.prefRepository.token, AppRepository.deviceName()
        )

        // The request runs on the IO scheduler and the callback runs on the main thread. On
        // failure the stack trace is printed and ErrorState is posted; the callback is not called.
        val singleObserver = resultObservable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // isLoading is read here before the next line sets it to true.
                if (!isLoading and isFirstPage) state.postValue(LoadingState.INSTANCE) else Unit
                isLoading = true
            }
            .doAfterTerminate {
                if (isLoading and isFirstPage) state.postValue(IdleState.INSTANCE) else Unit
                isLoading = false
            }
            .subscribe(
                { callback(it.data) },
                {
                    it.printStackTrace()
                    isLoading = false
                    state.postValue(ErrorState.INSTANCE)
                }
            )

        // The subscription is registered through addDisposable.
        addDisposable(singleObserver)
    }

    /**
     * A connection maps to IdleState and no connection maps to ErrorState. createState returns
     * this same value.
     */
    fun updateNetworkState(isConnected: Boolean) {
        val newState: UiState = if (isConnected) IdleState.INSTANCE else ErrorState.INSTANCE
        currentState = newState
        postState(newState)
    }


    // Messages for the pass screen: the server's status text after a revoke or a removal.
    val message = MutableLiveData<String>()

    /**
     * Loads the pass with [hash] into state as a QrDataState; a failed or empty response leaves
     * the current state.
     */
    fun loadQr(hash: String) {
        addDisposable(
            networkRepository.apiService.getPersonalQr(hash, networkRepository.prefRepository.token, AppRepository.deviceName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.status && response.data != null) state.value = QrDataState(response.data)
                }, { Timber.e(it) })
        )
    }

    /** Revokes the pass with [hash] (a pending or active one). */
    fun cancelQr(hash: String) = changeQr(
        hash, networkRepository.apiService.revokeGaldaviaQr(hash, networkRepository.prefRepository.token, AppRepository.deviceName())
    )

    /** Removes the pass with [hash] (a rejected or ended one), so that a new one can be requested. */
    fun renewQr(hash: String) = changeQr(
        hash, networkRepository.apiService.removePersonalQr(hash, networkRepository.prefRepository.token, AppRepository.deviceName())
    )

    // The server's status text goes to message, then the pass is loaded again to show its new status.
    private fun changeQr(hash: String, request: Single<BasicResponse<GaldaviaSimpleResponse, Void>>) {
        addDisposable(
            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    response.data?.status?.let { message.value = it }
                    loadQr(hash)
                }, { Timber.e(it) })
        )
    }


    // The members the Java handlers of this view model read as fields (ResponseListener).

    /** The bus the saved and updated passes are announced on. */
    @JvmField val requestFactory: RequestFactory = rxBus

    /** The QR-list filters the bus last announced (the same LiveData as [statuses]). */
    @JvmField val filtersLiveData: MutableLiveData<List<GaldaviaListStatus>> = statuses

    /** The server's status text when a pass could not be saved or updated. */
    @JvmField val statusLiveData = MutableLiveData<String?>()

    /** True: an updated pass closes the screen; false: the next step opens. */
    @JvmField var finishOnSuccess = true

    /** The pass list (the same as [pagedList]); its data source is invalidated to reload it. */
    @JvmField val pagedListLive: LiveData<PagedList<Any>> = pagedList

    /** Makes [value] the screen's state and hands it to the observers of [state]. */
    fun showState(value: UiState) {
        currentState = value
        state.value = value
    }
}
