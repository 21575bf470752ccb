package app.valbetra

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import app.filter.ui2.FilterBottomSheet
import app.repository.AppRepository
import app.calendar2.ScreenFactory
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import com.weltevik.managetogether.R
import com.weltevik.managetogether.core.models.FilterItem
import com.weltevik.managetogether.core.models.Filters
import com.weltevik.managetogether.core.models.IdeaFilterItem
import com.weltevik.managetogether.core.models.SelectedFilters

class FilterViewModel(val networkRepository: AppRepository, private val context: Context) : BaseViewModel() {
    var selectedFilters = SelectedFilters()
    @get:JvmName("appliedFiltersValue")
    var appliedFilters = SelectedFilters()
    val filterParams: SelectedFilters get() = appliedFilters
    @JvmField var state: ViewState = EmptyState.INSTANCE
    val pairLiveData = MutableLiveData<Pair<List<IdeaFilterItem>?, List<IdeaFilterItem>?>>()
    @JvmField
    val displayedItems = MutableLiveData<List<FilterItem>>()
    val primaryLiveData = MutableLiveData<List<FilterItem>>()
    val secondaryLiveData = MutableLiveData<List<FilterItem>>()
    val resetLiveData = MutableLiveData<List<FilterItem>>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val progressLiveData = MutableLiveData<Boolean>()

    val refreshLiveData = MutableLiveData<List<FilterItem?>>()
    @JvmField
    val filters = Filters()
    /** Years of the snake_case filter response; the year spinner reads them as secondaryItems. */
    @JvmField val selectedYears = secondaryLiveData
    /** Statuses of the snake_case filter response; the status spinner reads them from resetLiveData. */
    @JvmField val selectedStatuses = resetLiveData
    /**
     * -1 means no mode has been chosen yet.
     */
    var currentMode: Int = -1
    var previousMode: Int = -1
    /** The screen mode under the name the filter sheet's callbacks read (50 open data, 80 events). */
    val type: Int get() = currentMode
    val uiState get() = stateLiveData
    val secondaryItems get() = secondaryLiveData

    /** The applied values by filter key, as the sheet's pickers write them (the map the requests send). */
    val filterData: FilterData get() = FilterData(appliedFilters.hashMapValuesFilter)

    /** The eco inventory the form offers; the values sheet (position 15) lists them. */
    val availableFilters: AvailableFilters get() = AvailableFilters(filters)

    /** The date picked for the ideas filter ("<date>T<time>"). */
    val selectedDate = MutableLiveData<String?>()
    /** Entries of the status spinner. */
    val statusItems = MutableLiveData<List<String>?>()
    /** Message categories; the last one's jsonData names the message type. */
    val categories = MutableLiveData<List<FilterItem?>>()
    var currentCategory: String = ""

    /**
     * Loads the message filters of one list ([resultType], e.g. "my", "follow", "map", "reports";
     * [filterType] optional) with the applied values, and shows them as a DataState.
     */
    fun getStatusFilterObserver(resultType: String, filterType: String? = null) {
        setState(LoadingState(true))
        addDisposable(
            networkRepository.loadByFilters(resultType, filterType, HashMap<String, Any>(appliedFilters.hashMapValuesFilter))
                .subscribe({ setState(DataState(it.data)) }, { setState(ErrorState(it.message)) })
        )
    }

    /** Asks for the ideas of the targeted date (the sub-categories filter). */
    fun getArrayOfIdeas() = onFilterClicked(8)

    /** Another date was picked: it becomes the targeted date and [options] are shown. */
    fun updateFilterOptions(date: String, options: List<FilterItem>) {
        appliedFilters.targetedDate = date
        displayedItems.value = options
    }

    /** Opens the value sheet of one filter; [filterState] is the mode FilterBottomSheet reads. */
    fun showFilterDialog(manager: FragmentManager, filterState: Int) = showFilterSheet(manager, filterState)

    /** Filters confirmed in a child sheet become the applied ones. */
    fun onSelectedData(data: SelectedFilters) {
        appliedFilters = data
    }

    override fun createState(): ConfigHolder {
        return state
    }

    override fun showLoading() {
        progressLiveData.value = true
    }

    override fun onNoNetwork() {
        router.navigateTo(ScreenFactory(8))
    }

    override fun showContent() {
        progressLiveData.value = false
    }

    /** A filter request was subscribed: the progress shows until [onLoadingFinished]. */
    fun onLoadingStarted() = showLoading()

    /** A filter request ended, whether it succeeded or failed. */
    fun onLoadingFinished() = showContent()

    fun getAppliedFilters(): SelectedFilters {
        return appliedFilters
    }

    fun onFilterClicked(position: Int) {
        when {
            // Position 15 shows the stored eco inventory items without a network call.
            position == 15 -> {
                displayedItems.value = filters.ecoInventoryItems
            }
            // In mode 30, position 4 builds the two type options locally instead of loading them.
            currentMode == 30 && position == 4 -> {
                filters.types = listOf(createFilterItem(0), createFilterItem(1))
                displayedItems.value = filters.types
            }
            else -> runIfConnected(context) {
                app.company.ScreenAction(position, 6, this)()
            }
        }
    }

    /**
     * Only ids 0 and 1 are valid; any other id throws IllegalArgumentException.
     */
    fun createFilterItem(id: Int) =
        when (id) {
            0 -> FilterItem(id = 0, context.getString(R.string.text_kindof_regular))
            1 -> FilterItem(id = 1, context.getString(R.string.text_kindof_online))
            else -> throw IllegalArgumentException("Invalid position")
        }

    companion object {
        @JvmStatic
        fun showFilterSheet(manager: FragmentManager, filterState: Int) {
            val sheet = FilterBottomSheet()
            val bundle = Bundle()
            // The sheet reads its mode from the "filter_state" argument.
            bundle.putInt("filter_state", filterState)
            sheet.arguments = bundle
            sheet.show(manager, "")
        }
    }
}
