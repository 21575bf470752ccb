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

    val pagedList: LiveData<PagedList<CallbackWrapper>>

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
        pagedList = LivePagedListBuilder<Int, CallbackWrapper>(PageDataSourceFactory(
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
        // Each QrFilterData on the bus is wrapped as a CallbackWrapper state and posted to mState.
        // The subscription is kept in compositeDisposable.
        val currentRxBus = rxBus.forClass(QrFilterData::class.java)
        val filterDisposable = currentRxBus.subscribe {
            mState.postValue(CallbackWrapper(state = it))
        }
        disposables.add(filterDisposable)

        // Each SingletonHolder on the bus is posted to mState as a CallbackWrapper error.
        val holderBus = rxBus.forClass(SingletonHolder::class.java)
        val holderDisposable = holderBus.subscribe {
            mState.postValue(CallbackWrapper(error = it))
        }
        disposables.add(holderDisposable)
    }

    override fun createState(): ConfigHolder = currentState

    /**
     * Requests one page and passes the loaded result to [callback].
     * */
    fun loadPage(
        page: Int,
        isFirstPage: Boolean,
        callback: (CallbackWrapper) -> Unit
    ) {
        val resultObservable = networkRepository.apiService.getPersonalQrList(
            pageLimit, page, networkRepository.prefRepository.token, AppRepository.deviceName()
        )

        // The request runs on the IO scheduler and the callback runs on the main thread. On
        // failure the stack trace is only printed and the callback is never called.
        val singleObserver = resultObservable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // isLoading is read here before the next line sets it to true.
                if (isLoading and isFirstPage) state.postValue(LoadingState.INSTANCE) else Unit
                isLoading = true
            }
            .doAfterTerminate {
                if (isLoading and isFirstPage) state.postValue(IdleState.INSTANCE) else Unit
                isLoading = false
            }
            .subscribe(
                { callback(it) },
                { it.printStackTrace() }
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

}
