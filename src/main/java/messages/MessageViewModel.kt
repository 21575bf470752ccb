/*
 * Backs one message list. The paged list asks MessageDataSource for pages, the data source calls
 * back into loadMessages, and loadState tells the fragment when a request starts. Pages hold 10
 * items with no placeholders, and the next page is fetched once the user scrolls within 5 items of
 * the loaded end. A BusEvent from the request factory invalidates the current data source, so the
 * list reloads from page 1.
 */
package messages

import app.repository.AppRepository
import app.rx.tasks.CallbackDispatcher
import app.ui.AlternateConfigMode
import app.ui.BaseViewModel
import app.ui.BusEvent
import app.ui.ConfigHolder
import app.ui.DefaultConfigMode
import app.ui.LoadState
import app.ui.RequestFactory

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.weltevik.managetogether.core.models.MessageWrapper
import com.weltevik.managetogether.core.models.SelectedFilters

import java.util.HashMap

class MessageViewModel(
    private val context: Context,
    val networkRepository: AppRepository,
    rxBus: RequestFactory,
    messageState: String
) : BaseViewModel() {

    private val uiState = LoadedResult()

    public override fun createState(): ConfigHolder {
        return uiState
    }

    /** Without a connection no page is asked for, so the loading that loadMessages posts ends here. */
    override fun onNoNetwork() {
        loadState.postValue(DefaultConfigMode.SECOND)
    }

    /**
     * Tab index set by the fragment and copied onto a message before it is opened.
     */
    var pageNumber = 0

    /**
     * Replaced by the fragment with the filter view model's selection; its map feeds every page
     * request.
     */
    var filters: SelectedFilters = SelectedFilters()

    /** The filter screen's mode for this list (10 the user's own messages, 20 the followed ones). */
    private val filterMode = if (messageState == "my") 10 else 20

    /** Set when the list's filter screen is asked for; the fragment shows it with this mode. */
    val filtersEvent = app.ui.SingleLiveEvent()

    fun openFilters() {
        filtersEvent.value = filterMode
    }

    val loadState: MutableLiveData<LoadState> =
        MutableLiveData<LoadState>()

    val messages: LiveData<PagedList<MessageWrapper>>


    init {
        val myDataSourceFactory = MessageDataSourceFactory(messageState, this)

        val config: PagedList.Config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(10)
            .setPrefetchDistance(5)
            .build()
        // Boundary events from the paged list go to a HomeViewModel built on this view model.
        messages =
            LivePagedListBuilder(myDataSourceFactory, config)
                .setBoundaryCallback(HomeViewModel(this))
                .build()

        // The subscription is kept in disposables alongside the view model's other subscriptions.
        val eventObserver = rxBus.forClass(BusEvent::class.java).subscribe { messages.value?.dataSource?.invalidate() }
        disposables.add(eventObserver)
    }


    fun loadMessages(state: String, pageNumber: Int, callback: (data: Any) -> Unit?) {
        // Uses postValue rather than setValue because the data source may call this off the main
        // thread.
        loadState.postValue(AlternateConfigMode)
        // Copying the map lets "chain_status" be dropped for this request without changing the
        // filters themselves.
        val paramsMap = HashMap<String, Any>(filters.hashMapValuesFilter)

        paramsMap.remove("chain_status")
        runIfConnected(
            context,
            LogInViewModel(
                this,
                state, pageNumber, paramsMap, callback, 0
            )
        )
    }

}
