/*
 * Keeps the state of a calendar screen of events: the selected day, month and event, the search
 * and filter choices, the paging handles and the visibility flags that the screen observes.
 * Network calls run as RxJava chains on the io scheduler and come back on the main thread. Their
 * results are posted to resultLive, and each subscription is added to the inherited disposables.
 * resetState returns the selection, dates, paging and filters to their starting values. The
 * companion builds the shared PagedList config.
 */
package app.calendar3

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import app.events.paging.PagingDataSource
import app.paging.source.KeyedDataSourceFactory
import app.paging.source.SourceDataSourceFactory
import app.repository.AppRepository
import app.ui.AlternateConfigMode
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import app.ui.DefaultConfigMode
import app.ui.SingleLiveEvent
import com.weltevik.managetogether.core.models.CalendarModel
import com.weltevik.managetogether.core.models.SelectedFilters
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.ArrayList

class CalendarViewModel(
    val networkRepository: AppRepository,
    val context: Context
) : BaseViewModel() {
    @JvmField
    var isSearching = false
    @JvmField
    var resultStateLive: LiveData<*>? = null
    var currentPage = 1
    var firstPageLive: LiveData<PagedList<*>>? = null
    var secondPageLive: LiveData<PagedList<*>>? = null
    var pageStateLive: LiveData<*>? = null
    @JvmField
    var selectedModel: CalendarModel? = null
    @JvmField
    var selectedId: Int? = null

    /** [selectedId] for the Java tasks that ask for it by getter. */
    fun getSelectedId(): Int? = selectedId
    val today: LocalDate
    var currentDate: LocalDate
    val pendingRequests = SingleLiveEvent()
    var requests = SingleLiveEvent()
    var pageSize = 10
    @JvmField
    var currentMonth: YearMonth
    @JvmField
    val items = ArrayList<Any>()
    val eventsLive = MutableLiveData<Any>()
    val resultLive = MutableLiveData<Any>()
    val errorLive = MutableLiveData<Any>()
    var pagedLive = MutableLiveData<Any>()
    val selectedDays = SingleLiveEvent()
    val selectedTypes = SingleLiveEvent()
    val selectedCategories = SingleLiveEvent()
    val selectedDates = SingleLiveEvent()
    var filters: SelectedFilters? = null
    val defaultStatusId: String = "1"
    val defaultTypeId: String = "1"
    var searchQuery: String? = ""
    /**
     * Each visibility flag starts true, and its Live partner is the same object, so a value posted
     * under either name reaches observers of both.
     */
    val spinnerVisibility = MutableLiveData(true)
    val spinnerVisibilityLive = spinnerVisibility
    val calendarVisibility = MutableLiveData(true)
    val calendarVisibilityLive = calendarVisibility
    val listVisibility = MutableLiveData(true)
    @JvmField
    val listVisibilityLive = listVisibility
    val emptyVisibility = MutableLiveData(true)
    val emptyVisibilityLive = emptyVisibility
    val dayClickHandler = KeyedDataSourceFactory(this)
    val monthClickHandler = KeyedDataSourceFactory(this)
    val dateChangeListener = PagingDataSource(this)
    val selectionListener = SourceDataSourceFactory(this)
    @JvmField
    val monthFormatter: DateTimeFormatter
    var uiState: CalendarUiState = CalendarInitialState

    override fun createState(): ConfigHolder {
        return uiState
    }

    /**
     * Asks the data source behind each page list to reload; a holder that is null, or that holds
     * no list, is skipped.
     */
    fun invalidateAllPages() {
        firstPageLive?.value?.dataSource?.invalidate()
        secondPageLive?.value?.dataSource?.invalidate()
    }

    fun resetState() {
        isSearching = false
        selectedModel = null
        selectedId = null
        currentPage = 1
        currentDate = today
        // requests, pagedLive and both page holders are replaced rather than cleared, so observers
        // of the old objects get nothing more. The new page holders start empty, which leaves
        // invalidateAllPages nothing to invalidate until lists are assigned again.
        requests = SingleLiveEvent()
        pagedLive = MutableLiveData()
        firstPageLive = MutableLiveData()
        secondPageLive = MutableLiveData()
        pageSize = 10
        // The month is derived again from today rather than from the old currentDate, so a reset
        // always lands on the month of today.
        currentMonth = YearMonth.from(today)
        items.clear()
        filters = SelectedFilters()
    }

    fun loadById(id: String) {
        // Fetches event id with the stored token and device name; the whole response is posted to
        // resultLive, and a failed request posts nothing.
        val disposable = networkRepository.apiService.getEventData(
            id,
            networkRepository.prefRepository.token,
            AppRepository.deviceName()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .doFinally { }
            .subscribe({ resp -> resultLive.postValue(resp) }) { }
        disposables.add(disposable)
    }

    /** The like switch of event [id]'s card: [liked] sets the like, else takes it back; the event comes back in resultLive. */
    fun redirectToEventShare(id: Int, liked: Boolean) {
        val api = networkRepository.apiService
        val token = networkRepository.prefRepository.token
        // One chain is picked by liked, so both directions share the same threading and posting; a
        // response with null data posts nothing, and errors are only logged.
        val request = if (liked) api.likeEvent(id, token, AppRepository.deviceName()) else api.unlikeEvent(id, token, AppRepository.deviceName())
        disposables.add(
            request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ resp -> resp.data?.let { resultLive.postValue(it) } }, { Timber.e(it) })
        )
    }

    /**
     * Signals the outcome through resultLive: AlternateConfigMode on error,
     * DefaultConfigMode.SECOND otherwise.
     */
    fun postState(isError: Boolean) {
        if (isError) {
            resultLive.postValue(AlternateConfigMode)
        } else {
            resultLive.postValue(DefaultConfigMode.SECOND)
        }
    }

    companion object {
        @JvmStatic
        fun createPagingConfig(): PagedList.Config {
            // Placeholders are off and each page holds one item, with a prefetch distance of 5, so
            // the next pages load once the list is within five items of its end.
            return PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(1)
                .setPrefetchDistance(5)
                .build()
        }

        /** The same paging config, under the name the filtered events list builds with. */
        @JvmStatic
        fun config(): PagedList.Config = createPagingConfig()
    }

    init {
        // today is read once here, so a view model kept past midnight still uses the earlier date,
        // and resetState returns to that date.
        today = LocalDate.now()
        currentDate = today
        currentMonth = YearMonth.from(currentDate)
        filters = SelectedFilters()
        // Pattern M prints the month number without padding, e.g. March gives 3 and December gives
        // 12.
        monthFormatter = DateTimeFormatter.ofPattern("M")
    }
}
