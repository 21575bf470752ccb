package app.koin.modules

import app.filter.ui2.FilterFragment
import app.markers.MarkersResultCallback
import app.repository.AppRepository
import app.repository.ResponseTransform as RepositoryCallback
import app.repository.MappingFunction as RepositoryFunction
import app.screens.OfflineScreen
import analytics.AnalyticsReporter
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import app.ui.MapConstants
import app.ui.SingleLiveEvent
import com.weltevik.managetogether.core.models.PlaceCenterMap
import com.weltevik.managetogether.core.models.SelectedFilters
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.koin.modules.TaskDispatcher as RxCallback
import app.koin.modules.ViewModelAction as MapViewModelCallback
import com.weltevik.managetogether.core.models.FilterItem
import com.weltevik.managetogether.core.models.MessageWrapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * Holds map screen state: selected filters, map center, pending items and loading flags, plus the
 * requests started from it.
 */
class MapViewModel(val context: Context, val networkRepository: AppRepository, val statisticManager: AnalyticsReporter) : BaseViewModel() {

    /**
     * Returned by createState, so this same object serves as the screen's state holder.
     */
    val eventStream = FragmentResultListener2()

    @JvmField
    val filtersLive = MutableLiveData<Any>()
    val selectedLive = MutableLiveData<Any>()
    val loadingLive = SingleLiveEvent()

    var selectedFilters: SelectedFilters = SelectedFilters()
    var centerLatitude = MapConstants.CENTER_POINT.latitude
    var centerLongitude = MapConstants.CENTER_POINT.longitude
    @JvmField
    var centerPlace: PlaceCenterMap? = null
    var hasMore = false
    /**
     * Starts as an empty JSON-style list text, not an empty string.
     */
    var activeIds = "[]"
    @JvmField
    var loadState = 0
    val pendingItems = arrayListOf<Int>()
    var loading = false
    /**
     * -1 is the starting value for the selected status.
     */
    var selectedStatus = -1

    /** What the map screen shows: 0 the map, 1 the messages sheet over it, 2 the list pager. */
    var viewMode = 0
    /** The filter tab the screen was opened on; -1 when none. */
    var startMode = -1
    /** The start mode as the geo button toggles it (-1 the map, 0 the list pager). */
    var selectedPosition: Int
        get() = startMode
        set(value) { startMode = value }
    /** Keeps filters and camera when the screen's view goes (another screen opened over it). */
    var preserveMessagesFilters = false
    /** The screen was opened to show its filters first. */
    var openFilterRequested = false
    val filteredPlacesLive = MutableLiveData<Any>()
    val clusterPlacesLive = MutableLiveData<Any>()
    val clusterPaginator = SingleLiveEvent()
    /** The markers of the visible bounds (the list of MapComment the last map load gave). */
    val mapSelectedEvent get() = filtersLive

    override fun createState(): ConfigHolder {
        return eventStream
    }

    override fun onNoNetwork() {
        router.navigate(OfflineScreen(false))
    }

    init {
        statisticManager.trackEvent("\u041e\u0442\u043a\u0440\u044b\u0442\u0438\u0435. \u041a\u0430\u0440\u0442\u0430 \u0441\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u0439")
    }

    /**
     * catId is sent to the server and also given to the success callback, so results can be
     * matched to the category asked for.
     */
    fun fetchMarkers(startLat: Double, endLat: Double, startLon: Double, endLon: Double, zoom: Float, activeIds: String, catId: Int) {
        val type = selectedFilters.typeId
        val repo = networkRepository
        val api = repo.apiService

        // activeIds from the caller is sent here; the field of the same name on this class is not
        // used.
        val main = api.getMapComments(
            startLat, endLat, startLon, endLon, zoom, activeIds, type, catId,
            repo.prefRepository.deviceName(), AppRepository.deviceName()
        ).subscribeOn(Schedulers.io())
        val mainScheduler = AndroidSchedulers.mainThread()

        // The mapper sits between the response and the subscribe callback, so results are
        // converted before any callback sees them.
        val mapper = RepositoryFunction(0, RepositoryCallback(repo, 2))
        val subscribeConsumer = RxCallback(MapViewModelCallback(this, 0), 4)
        val finallyAction = RxCallback(this, 6)
        val successConsumer = RxCallback(MarkersResultCallback(catId, this, activeIds), 7)
        val errorConsumer = RxCallback(MapViewModelCallback(this, 2), 8)

        val disp = app.rx.CallbackPair(successConsumer, errorConsumer, 1)

        // NPEs pass through unchanged, any other error is wrapped into an NPE.
        try {
            val finallyObserver = app.rx.operators.ChainedOperator(disp, finallyAction)
            val subscribeObserver = app.rx.subscribers.ObserverWrapper(finallyObserver, subscribeConsumer)
            // Observer chain, innermost first: mapping, then the subscribe hook, then the finally
            // action, then the success or error consumers.
            val mapObserver = app.rx.errors.ErrorHandlingOperator(21, subscribeObserver, mapper)
            main.subscribe(app.rx.subscribers.ObservableSubscriber(mapObserver, mainScheduler))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            app.util.FatalErrors.throwIfFatal(e)
            val wrapped = NullPointerException("subscribeActual failed")
            wrapped.initCause(e)
            throw wrapped
        }

        // Kept with the view model's disposables so the call stops with the view model.
        addDisposable(disp)
    }

    /**
     * The next page of the messages in the given bounds (the cluster list); page 1 starts the list
     * anew.
     */
    fun loadPlaces(
        bottomLeftLatitude: Double, bottomLeftLongitude: Double,
        topRightLatitude: Double, topRightLongitude: Double,
        zoom: Float, statusIds: String, page: Int,
    ) = fetchMarkers(bottomLeftLatitude, bottomLeftLongitude, topRightLatitude, topRightLongitude, zoom, clusterId, page)

    /**
     * Turns statusPos into the server's status key; 0 means no status filter and gives an empty
     * string.
     */
    fun statusParam(): String {
        when (selectedFilters.statusPos) {
            0 -> {
                return ""
            }
            1 -> {
                return "preparing_answer"
            }
            2 -> {
                return "has_answer"
            }
            3 -> {
                return "chain_closed"
            }
            4 -> {
                return "has_disprove"
            }
            else -> throw IllegalArgumentException("Invalid position")
        }
    }

    fun showFilters(fragment: Fragment, typeId: Int) {
        // subTab is refreshed before selectedFilters is serialized, so the filter screen gets the
        // current status.
        selectedFilters.subTab = statusParam()

        // typeId -1 gives screen code 30; any other value gives 40.
        val type_screen = if (typeId == -1) 30 else 40

        val filterFragment = FilterFragment().apply {
            arguments = Bundle().apply {
                putSerializable("selected_data", selectedFilters)
                putInt("screen_filter", type_screen)
            }
        }

        filterFragment.show(fragment.childFragmentManager, "")
    }


    /** The cluster whose messages the list shows (sent as selected_id). */
    var clusterId = ""
    /** The messages of the cluster list loaded so far, page after page. */
    val clusterMessages = ArrayList<MessageWrapper>()
    /** The map load running now (PlacesFetch keeps it here). */
    var mapDisposable: Disposable? = null

    /** The year the map's messages are asked for. */
    fun getYearSelected(): Int = selectedFilters.year

    /**
     * Loads the markers of the given bounds with the selected filters; [isFirstLoad] drops a load
     * still running, [showProgress] shows the loading state until it ends.
     */
    fun loadMap(south: Double, west: Double, north: Double, east: Double, zoom: Float, year: Int, isFirstLoad: Boolean, showProgress: Boolean) {
        if (year != -1) selectedFilters.setYear(year.toString())
        if (showProgress) showLoading()
        loading = true
        PlacesFetch(this, south, west, north, east, zoom, activeIds, isFirstLoad, showProgress).invoke()
    }

    /** Opens the list of the cluster [id]'s messages: page [page] of them in the given bounds. */
    fun loadClusterMessages(south: Double, west: Double, north: Double, east: Double, zoom: Float, id: Any?, page: Int) {
        clusterId = id?.toString() ?: ""
        loadState = 1
        fetchMarkers(south, west, north, east, zoom, clusterId, page)
    }

    /** Hands the chain-status tabs of the residents' messages to [callback]. */
    fun initFilters(callback: (Any?) -> Unit) {
        val repo = networkRepository
        addDisposable(
            repo.apiService.getReports("all", 1, null, null, selectedFilters.hashMapValuesFilter, repo.prefRepository.token, AppRepository.deviceName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { repo.buildCommentFilters(it, false).second.status }
                .subscribe({ tabs: List<FilterItem> -> callback(tabs) }, { Timber.e(it) })
        )
    }

    /** Opens the filter screen over [fragment] for the tab [mode] (-1 none). */
    fun openFilters(fragment: Fragment, mode: Int) = showFilters(fragment, mode)

    /** Drops the map load still running, before a new one starts. */
    fun disposeDisposable() {
        mapDisposable?.dispose()
        mapDisposable = null
    }

    /** A map or list load ended either way. */
    fun finishLoading() {
        loading = false
        showContent()
    }
}
