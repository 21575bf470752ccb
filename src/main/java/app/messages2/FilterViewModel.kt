package app.messages2

import android.content.Context
import app.actions.EventHandler
import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.FilterEvent
import app.ui.RequestFactory
import app.ui.SingleLiveEvent
import app.ui.ConfigHolder
import com.weltevik.managetogether.core.models.FilterItem
import com.weltevik.managetogether.core.models.SelectedFilters
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class FilterViewModel(
    rxBus: RequestFactory,
    networkRepository: AppRepository,
    context: Context,
) : BaseViewModel() {

    val context: Context
    val networkRepository: AppRepository
    val filterState: ConfigHolder
    var selectedFilters: SelectedFilters
    val filterHolder: SingleLiveEvent

    init {
        filterState = ConfigHolder()
        selectedFilters = SelectedFilters()
        filterHolder = SingleLiveEvent()
        this.context = context
        this.networkRepository = networkRepository
        // The subscription lives in the base disposables, so events stop arriving when they are
        // cleared.
        val observable = rxBus.forClass(FilterEvent::class.java)
        val handler = EventHandler(this, 4)
        val disposable = observable.subscribe { handler.invoke(it) }
        this.disposables.add(disposable)
    }

    /** Set while a screen sharing this view model reloads its list (the drafts after a send). */
    val isLoading = androidx.lifecycle.MutableLiveData<Boolean>()

    /** The filter sheet's lists, kept from the last [MessageFilterData] the screen received. */
    var categoryList: List<FilterItem> = emptyList()
    var groupList: List<FilterItem> = emptyList()
    var types: List<FilterItem> = emptyList()

    /** The statuses of the list last loaded by [loadMessages]. */
    val statuses = androidx.lifecycle.MutableLiveData<List<FilterItem>>()

    private fun messageFilters(resultType: String, filterType: String, data: Map<String, String>) =
        networkRepository.apiService.getMessageFilters(
            resultType, filterType, data, networkRepository.prefRepository.token, AppRepository.deviceName()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /** Loads the filter groups and hands them to [filterHolder] as one [MessageFilterData]. */
    fun loadCategories() {
        addDisposable(messageFilters("my", "filters", emptyMap())
            .subscribe({ response -> filterHolder.value = MessageFilterData.of(response.data) }, { Timber.e(it) }))
    }

    /** Loads the statuses of the [type] list ("my" or "follow") under the selected filters, then runs [onLoaded]. */
    fun loadMessages(type: String, onLoaded: () -> Unit) {
        addDisposable(messageFilters(type, "chain_status", selectedFilters.hashMapValuesFilter)
            .doFinally { onLoaded() }
            .subscribe({ response -> statuses.value = response.data.flatMap { it.items } }, { Timber.e(it) }))
    }

    override fun createState(): ConfigHolder {
        // Exposes the filter state object created in init; the same instance is returned on every
        // call.
        return this.filterState
    }
}
