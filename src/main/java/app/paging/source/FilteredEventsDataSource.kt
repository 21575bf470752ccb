/*
 * Pages through calendar events that match an optional user filter, loading forward from page 1
 * only. Each request builds an EventsLoader from the page number and the filter and runs it
 * through the view model's runIfConnected. The loader's result reaches the paging callback through
 * a kind-0 result callback, which expects a plain list and passes it on with the next key.
 */
package app.paging.source

import androidx.paging.PageKeyedDataSource

import app.calendar3.CalendarViewModel
import app.calendar3.EventsLoader

import timber.log.Timber

/**
 * @param eventsViewModel Target view model
 * @param filter User filter
 */
class FilteredEventsDataSource(
    private val eventsViewModel: CalendarViewModel,
    private val filter: String?
): PageKeyedDataSource<Int, BaseEventsItem<*>>() {

    /**
     * Load init
     */
    override fun loadInitial(
            params: LoadInitialParams<Int>,
            callback: LoadInitialCallback<Int, BaseEventsItem<*>>
    ) {
        Timber.d("Loading loadInitial")
        // With kind 0, the callback reports 2 as the next key after page 1 loads.
        val initCallback = InitialPageResultCallback(callback, 0)
        eventsViewModel.runIfConnected(eventsViewModel.context, EventsLoader(eventsViewModel, 1, filter, initCallback, 1))
    }

    /**
     * Load before currentKey page
     */
    override fun loadBefore(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, BaseEventsItem<*>>
    ) {
        // It only logs and the callback is never called, so no earlier pages load.
        Timber.d("Loading loadBefore")
    }

    /**
     * Load following page
     */
    override fun loadAfter(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, BaseEventsItem<*>>
    ) {
        val currentKey = params.key
        Timber.d("Loading from position: %d", currentKey)
        val nextKey = currentKey + 1
        // Page 5 requested here is delivered with 6 as the following key.
        val pageCallback = PageResultCallback(callback, nextKey, 0)
        eventsViewModel.runIfConnected(eventsViewModel.context, EventsLoader(eventsViewModel, currentKey, filter, pageCallback, 1))
    }
}
