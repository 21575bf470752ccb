package app.problemform

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PagedList
import app.calendar3.CalendarUiState
import app.calendar3.CalendarViewModel
import app.calendar3.SearchState
import app.paging.source.KeyedDataSourceFactory
import com.weltevik.managetogether.core.models.EventResponse
import ui.searchevents.SearchEventsDialogFragment

/*
 * The names the event search's delay (ProblemCountdownTimer kind 2) reads on the search dialog and
 * the calendar view model.
 */

/** The search dialog's view model. */
fun SearchEventsDialogFragment.getViewModel(): CalendarViewModel = viewModel

/** The state of a running search. */
val SearchState.SEARCHING: SearchState get() = this

/** The search's screen state, as the view model reports it. */
var CalendarViewModel.searchState: CalendarUiState
    get() = uiState
    set(value) { uiState = value }

/** Publishes the search's state to the dialog. */
fun CalendarViewModel.applySearchState(state: CalendarUiState) = setState(state)

/** Whether the dialog's result list shows: a new search shows it, an empty result hides it again (EventsBoundaryCallbackD). */
val CalendarViewModel.progressVisible: MutableLiveData<Boolean> get() = emptyVisibility

/** The factory of the search's pages (FilteredEventsDataSource, keyed by the filter). */
@Suppress("UNCHECKED_CAST")
val CalendarViewModel.dataSourceFactory: DataSource.Factory<Int, EventResponse>
    get() = dayClickHandler as DataSource.Factory<Int, EventResponse>

/** The filter the search's pages are asked with (the key of the KeyedDataSourceFactory). */
var DataSource.Factory<Int, EventResponse>.filter: String?
    get() = (this as KeyedDataSourceFactory).key
    set(value) { (this as KeyedDataSourceFactory).key = value }

/** The search's paged results. */
@Suppress("UNCHECKED_CAST")
var CalendarViewModel.pagedEvents: LiveData<*>?
    get() = firstPageLive
    set(value) { firstPageLive = value as LiveData<PagedList<*>>? }

/** Pages of the event search: pageSize events a page, without placeholders. */
fun CalendarViewModel.Companion.config(): PagedList.Config =
    PagedList.Config.Builder().setPageSize(10).setEnablePlaceholders(false).build()
