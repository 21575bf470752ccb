package app.calvador

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.callbacks.ResponseCallback
import app.calendar.dialog.DispatchLambda
import app.messages2.PlaceholderHolder
import app.repository.AppRepository
import app.rx.CallbackPair
import app.rx.ChainedOperator
import app.rx.FatalErrors
import app.rx.FunctionConsumer
import app.tasks.ObserverWrapper
import app.ui.BaseViewModel
import feed.RetryPolicy
import galdavia.organization2.CommonCallback

class EventsViewModel(private val networkRepository: AppRepository) :
    BaseViewModel() {

    val eventsPagedList: LiveData<PagedList<Any>>

    private val eventsSource = PlaceholderHolder()

    val messageLiveData = MutableLiveData<Any>()

    init {
        val click = ClickAction(this)

        // With placeholders off, the list grows only as pages arrive. A prefetch distance of 5
        // asks for the next page when 5 items remain of the 10 loaded.
        val pagedListConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(10)
            .setPrefetchDistance(5)
            .build()

        eventsPagedList = LivePagedListBuilder<Int, Any>(
            click,
            pagedListConfig
        ).setBoundaryCallback(SourceFactoryImpl())
            .build()
    }

    override fun createState(): PlaceholderHolder = eventsSource

    /**
     * Subscribes to the remote load for this offset and delivers the result to callback. The
     * subscription is kept in disposables so it is cleared together with the view model.
     */
    fun loadEventsPage(offset: Int, callback: (Any?) -> Unit) {
        val single = networkRepository.loadExternalSystem(offset)
        val observer = CallbackPair(
            FunctionConsumer(
                ResponseCallback(
                    8,
                    callback
                ), 8
            ),
            FunctionConsumer(CommonCallback(10), 9),
            1
        )
        // Failures other than NullPointerException while subscribing are rethrown wrapped in one.
        try {
            val finallyObserver = ChainedOperator(
                observer,
                RetryPolicy(offset, this, 3)
            )
            try {
                single.subscribe(
                    ObserverWrapper(
                        finallyObserver,
                        FunctionConsumer(
                            DispatchLambda(
                                offset,
                                this, 14
                            ), 7
                        )
                    )
                )
            } catch (e: NullPointerException) {
                // NullPointerException passes through unwrapped so it is not nested inside another
                // NPE.
                throw e
            } catch (e: Throwable) {
                // Fatal errors are rethrown as they are and are never wrapped.
                FatalErrors.throwIfFatal(e)
                val wrapped = NullPointerException("subscribeActual failed")
                wrapped.initCause(e)
                throw wrapped
            }
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw androidx.browser.browseractions.a_2.g(e, "subscribeActual failed", e)
        }
        // This is added only after subscribe returns without throwing.
        disposables.add(observer)
    }
}
