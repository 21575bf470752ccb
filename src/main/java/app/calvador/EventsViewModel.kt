/*
 * Holds the paged events list and a message LiveData, and runs page requests for the data source.
 * The init block builds a LiveData of PagedList from ClickAction, and loadEventsPage subscribes to
 * the repository's Single for one offset, keeping the subscription in disposables.
 */
package app.calvador

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.callbacks.ResponseCallback
import app.calendar.dialog.DispatchLambda
import app.messages2.PlaceholderHolder
import app.repository.AppRepository
import app.ui.BaseViewModel
import galdavia.organization2.CommonCallback

class EventsViewModel(private val networkRepository: AppRepository) :
    BaseViewModel() {

    val eventsPagedList: LiveData<PagedList<Any>>

    private val eventsSource = PlaceholderHolder()

    val messageLiveData = MutableLiveData<Any>()

    init {
        val click = ClickAction(this)

        // With a page size of 10 and a prefetch distance of 5, the next page is requested once the
        // list gets within 5 items of its loaded end; there are no null placeholders for unloaded
        // rows.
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

    /** The screen's back icon. */
    fun onIconClick() = router.exit()

    /**
     * Success reaches callback through ResponseCallback; errors go to CommonCallback(10), which is
     * never given callback.
     */
    fun loadEventsPage(offset: Int, callback: (Any?) -> Unit) {
        val single = networkRepository.loadExternalSystem(offset)
        // The first page's subscription posts the screen's mode (DispatchLambda 14).
        val observer = single
            .doOnSubscribe { DispatchLambda(offset, this, 14).invoke(it) }
            .subscribe({ ResponseCallback(8, callback).invoke(it) }, { CommonCallback(10).invoke(it) })
        disposables.add(observer)
    }
}
