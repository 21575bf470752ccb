/*
 * Serves calendar event items to the paging library one page at a time, starting at page 1 and
 * moving forward only. Each load builds a SubscribeTask for the requested page and hands it to the
 * view model's runIfConnected. The task reports through a kind-1 result callback, which forwards
 * the list together with the next page key.
 */
package app.paging.source

import androidx.paging.PageKeyedDataSource

import app.calendar3.CalendarViewModel
import app.problem.SubscribeTask

import timber.log.Timber

/**
 * @param eventsViewModel Target view model
 */
class EventsDataSource(
        private val eventsViewModel: CalendarViewModel
): PageKeyedDataSource<Int, BaseEventsItem<*>>() {

    /**
     * Load init
     */
    override fun loadInitial(
            params: LoadInitialParams<Int>,
            callback: LoadInitialCallback<Int, BaseEventsItem<*>>
    ) {
        Timber.d("Loading loadInitial")
        val initCallback = InitialPageResultCallback(callback, 1)
        // The first load fetches page 1, and kind 1 makes the callback report 2 as the next key.
        eventsViewModel.runIfConnected(eventsViewModel.context) { SubscribeTask(1, 4, eventsViewModel, initCallback).invoke() }
    }

    /**
     * Load before currentKey page
     */
    override fun loadBefore(
            params: LoadParams<Int>,
            callback: LoadCallback<Int, BaseEventsItem<*>>
    ) {
        // It only logs and never calls the callback, so no page before the first is ever loaded.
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
        // For example, loading page 3 here reports 4 as the key for the next call.
        val nextKey = currentKey + 1
        val pageCallback = PageResultCallback(callback, nextKey, 1)
        eventsViewModel.runIfConnected(eventsViewModel.context) { SubscribeTask(currentKey, 4, eventsViewModel, pageCallback).invoke() }
    }
}
