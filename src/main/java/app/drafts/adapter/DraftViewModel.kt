package app.drafts.adapter

import app.state2.BaseUiState
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.BusEvent
import app.ui.RequestFactory
import observers.ConsumerObserver
import zalrovel.CallbackDispatcher

class DraftViewModel(
    rxBus: RequestFactory,
    val networkRepository: AppRepository,
    val context: Context
) :
    BaseViewModel() {

    val draftDataSource = object : BaseUiState() {}

    // region State management

    val loadingState: MutableLiveData<Any> = MutableLiveData()

    override fun createState() = draftDataSource

    val pagedList: LiveData<PagedList<Any>>
    var refreshTrigger: MutableLiveData<Any> = MutableLiveData()
    /** The draft action results arrive on the refresh trigger; replacing one replaces the other. */
    var actionResult: MutableLiveData<Any> by this::refreshTrigger

    init {
        // With placeholders off, the list holds only loaded drafts; the first load hints 10 items,
        // and later loads 5 at a time.
        val config =
            PagedList.Config.Builder().setEnablePlaceholders(false).setInitialLoadSizeHint(10).setPageSize(5)
                .build()
        pagedList =
            LivePagedListBuilder(ClickAction(this), config).setBoundaryCallback(MapSearchAction(this))
                .build()
        val observer = ConsumerObserver(CallbackDispatcher(ClickCallback(this, 0), 26))
        rxBus.forClass(BusEvent::class.java).subscribe(observer)
        // The bus subscription is kept in disposables so it is released along with the view model.
        disposables.add(observer)
    }

    // endregion

    /** Loads the drafts again from the first page (pull to refresh, a draft changed). */
    fun refresh() = invalidateDataSource()

    /** The context a request checks the network with (the draft dialogs pass it to [request]). */
    val state: Context get() = context

    /** Runs [action] (e.g. the deletion of a draft) when the device is online. */
    fun request(context: Context, action: Function0<*>) = runIfConnected(context, action)

    /** Runs one page request when the device is online. */
    fun loadData(context: Context, task: () -> Any?) = runIfConnected(context) { task() }

    fun invalidateDataSource() {
        // Does nothing while no paged list has been built yet.
        this.pagedList.value?.dataSource?.invalidate()
    }
}
