/*
 * Holds the paging setup for one message state: a LivePagedListBuilder over sources from
 * SubscribeDataSourceFactory, with each page fetch routed back through loadSubscribes. Before each
 * fetch it posts AlternateConfigMode to loadState and passes on a copy of the filters. refresh
 * invalidates the current source, and every MessagesUpdatedEvent from the bus calls it.
 */
package app.subscribes

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.repository.AppRepository
import app.ui.AlternateConfigMode
import app.ui.BaseViewModel
import app.ui.LoadState
import app.ui.LogInViewModel
import app.ui.MessageConfigHolder
import app.ui.MessagesUpdatedEvent
import app.ui.RequestFactory
import com.weltevik.managetogether.core.models.MessageWrapper
import com.weltevik.managetogether.core.models.SelectedFilters
import java.util.HashMap

class SubscribesViewModel(
    private val context: Context,
    private val networkRepository: AppRepository,
    rxBus: RequestFactory,
    messageState: String
) : BaseViewModel() {

    override fun createState(): MessageConfigHolder {
        return pagingState
    }

    private val pagingState = MessageConfigHolder()

    /**
     * The fragment sets this from the shared filter selection. It is read on each page request, so
     * a change applies at the next load or refresh.
     */
    var filters: SelectedFilters = SelectedFilters()

    val loadState: MutableLiveData<LoadState> = MutableLiveData()

    /** The repository the page requests go through. */
    val repository: AppRepository get() = networkRepository

    /** The screen state the fragment observes. */
    val state get() = stateLiveData

    var page: Int = 0

    val pagedList: LiveData<PagedList<MessageWrapper>>
    init {
        val sourceFactory = SubscribeDataSourceFactory(
            messageState,
            networkRepository,
            this
        )
        val pagedConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(1)
            .setPrefetchDistance(5)
            .build()

        pagedList = LivePagedListBuilder<Int, MessageWrapper>(sourceFactory, pagedConfig)
            .setBoundaryCallback(BoundaryHandler(this))
            .build()

        val disposable = rxBus.asFlowable(MessagesUpdatedEvent::class.java)
            .subscribe {
                refresh()
            }

        disposables.add(disposable)
    }

    fun loadSubscribes(
        messageState: String,
        page: Int,
        callback: (List<MessageWrapper>) -> Unit
    ) {
        loadState.postValue(AlternateConfigMode)

        // The map is copied first, so removing chain_status affects only this request and not the
        // shared selection.
        val filtersMap = HashMap(filters.hashMapValuesFilter)
        filtersMap.remove("chain_status")
        runIfConnected(
            context,
            LogInViewModel(
                this,
                messageState,
                page,
                filtersMap,
                callback
            )
        )
    }

    /**
     * Invalidating makes LivePagedListBuilder ask the factory for a new source and load again from
     * page 1. Before the first list exists, value is null and nothing happens.
     */
    fun refresh() {
        pagedList.value?.dataSource?.invalidate()
    }

}
