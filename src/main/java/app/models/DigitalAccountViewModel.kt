package app.models

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.callbacks.CallbackPair
import app.chain.ChainedOperator
import app.dialog.DispatchRunnable
import app.functions.ConsumerAdapter
import app.messages2.ActionTask
import app.belvatix.BelvaTixCallbacks
import app.repository.AppRepository
import app.rx.RxErrors
import app.rx.SchedulingObserver
import app.rx.schedulers.IoScheduler
import app.rx.schedulers.Schedulers
import app.screens.EventsScreen
import app.screens.ScreenFactory
import app.tasks.ObserverWrapper
import app.ui.AlternateConfigMode
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import app.ui.DefaultConfigMode
import app.ui.LoadState
import app.ui.SingleLiveEvent
import com.weltevik.managetogether.core.models.DigitalExternalSystems
import com.weltevik.managetogether.core.models.OpenDataCategory

class DigitalAccountViewModel(networkRepository: AppRepository) : BaseViewModel() {
    val networkRepository: AppRepository
    var currentState: ValueBase
    val loadingState: MutableLiveData<LoadState>
    val actionEvents: SingleLiveEvent
    val categories: MutableLiveData<List<*>>

    init {
        this.networkRepository = networkRepository
        this.currentState = NoValue
        this.loadingState = MutableLiveData<LoadState>()
        this.actionEvents = SingleLiveEvent()
        this.categories = MutableLiveData<List<*>>()
    }

    override fun createState(): ConfigHolder {
        return this.currentState
    }

    fun fetchCardDetails() {
        val repository = networkRepository
        // Runs on the IO scheduler and delivers results on the main thread through the
        // SchedulingObserver.
        val single = repository.apiService.getPersonalCard(repository.prefRepository.getToken(), AppRepository.getDeviceName())
            .subscribeOn(IoScheduler.instance)
        val mainScheduler = Schedulers.mainThread()
        val onSubscribe = ConsumerAdapter(CardResponseHandler(this, 0), 7)
        val onFinally = FlagRunner(this, 2)
        val onSuccess = ConsumerAdapter(CardResponseHandler(this, 6), 12)
        val onError = ConsumerAdapter(BelvaTixCallbacks(29), 13)
        val observer = CallbackPair(onSuccess, onError, 1)
        // Null pointer exceptions pass through; other failures are wrapped as in a subscribe call.
        try {
            val chained = ChainedOperator(observer, onFinally)
            try {
                val subscriber = ObserverWrapper(chained, onSubscribe)
                try {
                    single.subscribe(SchedulingObserver(subscriber, mainScheduler))
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    RxErrors.throwIfFatal(e)
                    val npe = NullPointerException("subscribeActual failed")
                    npe.initCause(e)
                    throw npe
                }
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                RxErrors.throwIfFatal(e)
                val npe = NullPointerException("subscribeActual failed")
                npe.initCause(e)
                throw npe
            }
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw androidx.browser.browseractions.a_2.g(e, "subscribeActual failed", e)
        }
        // Added to the disposables so the subscription is disposed along with the view model.
        disposables.add(observer)
    }

    fun fetchDigitalAccount() {
        // Unlike fetchCardDetails, no schedulers are set here, so threading is left to what
        // loadActiveFilters returns.
        val single = networkRepository.loadActiveFilters()
        val onSubscribe = ConsumerAdapter(CardResponseHandler(this, 7), 14)
        val onFinally = FlagRunner(this, 3)
        val onSuccess = ConsumerAdapter(CardResponseHandler(this, 1), 4)
        val onError = ConsumerAdapter(BelvaTixCallbacks(25), 5)
        val observer = CallbackPair(onSuccess, onError, 1)
        // Null pointer exceptions pass through; other failures are wrapped as in a subscribe call.
        try {
            val chained = ChainedOperator(observer, onFinally)
            try {
                single.subscribe(ObserverWrapper(chained, onSubscribe))
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                RxErrors.throwIfFatal(e)
                val npe = NullPointerException("subscribeActual failed")
                npe.initCause(e)
                throw npe
            }
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw androidx.browser.browseractions.a_2.g(e, "subscribeActual failed", e)
        }
        disposables.add(observer)
    }

    public fun linkExternalSystem(digitalExternalSystems: DigitalExternalSystems, categoryIndex: Int) {
        getRouter().navigateTo(EventsScreen(digitalExternalSystems, categoryIndex))
    }

    public fun filterCategories(query: String?) {
        (categories.value)?.let {
            // Filtering runs one second later on the main looper, using the category list as it is
            // when this is called; a null list does nothing.
            Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(ActionTask(it, query, this, 10), 4), 1000L)
        }
    }

    public fun requestOpenDataCategory() {
        getRouter().navigateTo(ScreenFactory(OpenDataCategory(), 2))
    }

    public fun setLoading(isLoading: Boolean) {
        // postValue is used so this can be called from any thread; only the latest value posted
        // before delivery is observed.
        loadingState.postValue(
            if (isLoading) AlternateConfigMode
            else DefaultConfigMode
        )
    }
}
