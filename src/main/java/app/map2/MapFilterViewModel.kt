/*
 * Loads open-data map content for the map screen: on construction it fixes the map at a preset
 * centre, requests the open-data categories once and listens on the bus for category updates.
 * Results reach the screen through callback objects that write the LiveData fields. loadMarkers
 * requests the objects of a visible area for the current category, and loadCategoryObjects
 * requests that category's legend. Each request runs on the io scheduler, is delivered on the main
 * thread and then goes to addDisposable. Several properties are aliases over one backing field
 * (latitude/currentLatitude, categoryId/openDataCategoryId/filterType,
 * clusterStringIdList/markers), so writing either name changes both.
 */
package app.map2

import app.consumers.ConsumerAdapter
import analytics.AnalyticsReporter
import android.content.Context
import app.util.FatalErrors as SubscribeErrors
import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.repository.MapperAdapter
import app.repository.ResponseMappers
import app.ui.ConfigHolder
import app.ui.BaseViewModel
import app.ui.MapConstants
import app.ui.RequestFactory
import app.ui.UpdateOpenDataCategory
import com.google.gson.Gson
import com.weltevik.managetogether.core.models.SelectedFilters
import com.weltevik.managetogether.core.models.ClusterObject
import com.weltevik.managetogether.core.models.MapObjectData
import com.yandex.mapkit.geometry.Point
import handlers.FinishHandlers
import handlers.LoadingHandlers
import logging.ErrorLoggers
import app.adapters.FunctionAdapter
import markers.MarkerHandlers
import app.util.FatalErrors
import app.rx.subscribers.ObserverWrapper as SubscribeObserver
import reactive.main.MainThreadScheduler
import app.rx.CallbackPair as ConsumerObserver
import reactive.observers.ConsumerSubscriber
import reactive.operators.MappingObserver
import app.rx.subscribers.ObservableSubscriber as SchedulerObserver
import reactive.schedulers.BackgroundSchedulers
import app.rx.operators.ChainedOperator as FinallyObserver
import reactive.schedulers.runOn
import java.util.ArrayList
import java.util.HashMap

class MapFilterViewModel constructor(
    rxBus: RequestFactory,
    private val networkRepository: AppRepository,
    statisticManager: AnalyticsReporter,
    context: Context
) : BaseViewModel() {

    /**
     * createState returns whatever this holds when it is called, so assigning a new state changes
     * what later createState calls give.
     */
    var state: MapFilterState = IdleState
    var selectedFilters = SelectedFilters()
    val categoriesLiveData = MutableLiveData<Any>()
    val markersLiveData = MutableLiveData<Any>()
    val objectsLiveData = MutableLiveData<Any>()
    val loadingLiveData = MutableLiveData<Any>()
    val errorLiveData = MutableLiveData<Any>()
    /** The list's load mode (AlternateConfigMode while the objects load, DefaultConfigMode.SECOND after). */
    @JvmField val modeLiveData = MutableLiveData<app.ui.LoadState>()
    /**
     * Another name for modeLiveData: both return the same LiveData instance.
     */
    val stateLiveData3: MutableLiveData<app.ui.LoadState> get() = modeLiveData
    val items = ArrayList<Any?>()
    /**
     * A value of -1 means no category and is sent to the server as null. A value of 102 also sends
     * the selected filters as JSON properties.
     */
    var categoryId = 91

    var categoryName: String = "Доступность здравоохранения"
    /**
     * The latitude and longitude of the map, MapConstants.CENTER_POINT at first (set in init).
     */
    var latitude: Double
    var longitude: Double

    /** The camera target the screen goes back to (the same as latitude/longitude). */
    var currentLatitude: Double
        get() = latitude
        set(value) { latitude = value }
    var currentLongitude: Double
        get() = longitude
        set(value) { longitude = value }
    /** The open-data category shown (the same as categoryId). */
    var openDataCategoryId: Int
        get() = categoryId
        set(value) { categoryId = value }
    /** The screen was opened from the intro, so it shows the category details first. */
    var showDetails = false
    /** The objects of the cluster last tapped (the objects dialog lists them). */
    val clusterStringIdList = ArrayList<MapObjectData>()
    /** The same list, as the objects dialog's close clears it. */
    val markers get() = clusterStringIdList
    /** The category list as the category dialog reads it. */
    @Suppress("UNCHECKED_CAST")
    val resultLiveData get() = categoriesLiveData as androidx.lifecycle.LiveData<List<com.weltevik.managetogether.core.models.CategoryObject>>
    val mapClusters = MutableLiveData<List<ClusterObject>>()
    val targetLocation = MutableLiveData<Point>()
    val showSheet = MutableLiveData<MapObjectData>()
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<String>()
    val allSubCategoryChecked = MutableLiveData<Boolean>()


    init {
        val center = MapConstants.CENTER_POINT
        latitude = center.latitude
        longitude = center.longitude
        // The category list is requested once per view model, with the current token. The request
        // is built here but only runs when it is subscribed below.
        val request = networkRepository.api.getOpenData(AppRepository.token()).runOn(BackgroundSchedulers.io)
        val mainScheduler = MainThreadScheduler.get()
        // The response passes through this mapper before MapFilterCallbacks(this, 2) receives it;
        // ErrorLoggers(22) receives any failure.
        val mapper = FunctionAdapter(ResponseMappers(2), 27)
        val onSuccess = ConsumerAdapter(MapFilterCallbacks(this, 2), 16)
        val onError = ConsumerAdapter(ErrorLoggers(22), 9)
        val observer = ConsumerObserver(onSuccess, onError, 1)
        // Subscription failures are rethrown as NullPointerException with the original cause
        try {
            // The observers nest from the outside in: SchedulerObserver hands events to
            // mappingObserver on the main scheduler, and mappingObserver maps the response and
            // passes it to observer.
            val mappingObserver = MappingObserver(21, observer, mapper)
            try {
                request.subscribe(SchedulerObserver(mappingObserver, mainScheduler))
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                // Any failure other than a NullPointerException goes to rethrowIfFatal first, and
                // is wrapped only if that call returns.
                FatalErrors.rethrowIfFatal(e)
                val npe: Throwable = NullPointerException("subscribeActual failed")
                npe.initCause(e)
                throw npe
            }
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw SubscribeErrors.wrap(e, "subscribeActual failed", e)
        }
        // This happens only after subscribe returns without throwing, so a failed subscription
        // never reaches addDisposable.
        addDisposable(observer)
        // Every UpdateOpenDataCategory posted on the bus goes to MapFilterCallbacks(this, 0). This
        // subscriber is added to disposables directly instead of through addDisposable.
        val events = rxBus.forClass(UpdateOpenDataCategory::class.java)
        val eventObserver = ConsumerSubscriber(ConsumerAdapter(MapFilterCallbacks(this, 0), 10))
        events.subscribe(eventObserver)
        disposables.add(eventObserver)
    }



    override fun createState(): ConfigHolder = state


    fun loadMarkers(
        rightLon: Double, leftLon: Double, bottomLat: Double, topLat: Double,
        zoom: Float, isInitialLoad: Boolean, isOpenData: Boolean?
    ) {
        // For example, categoryId -1 sends no category and 91 sends 91.
        val categoryIdInt: Int? = if (categoryId == -1) null else categoryId
        // Category 102 sends its selected filters as JSON properties
        val propertiesJson: String? = if (categoryId != 102) null else {
            val filtersMap = HashMap<String, Any>()
            // A filter is added only when it is set: the first two need a value above 0, the list
            // must be non-empty, and the fifth needs a value above 1. For example, firstFilter 2,
            // an empty list and fifthFilter 1 give {"1":2}.
            if (selectedFilters.firstFilter > 0) filtersMap["1"] = selectedFilters.firstFilter
            if (selectedFilters.secondFilter > 0) filtersMap["2"] = selectedFilters.secondFilter
            if (!selectedFilters.listFilter.isNullOrEmpty()) filtersMap["3"] = selectedFilters.listFilter!!
            if (selectedFilters.fifthFilter > 1) filtersMap["5"] = selectedFilters.fifthFilter
            // An empty map sends null instead of "{}", so with no filters set category 102
            // requests the same data as any other category.
            if (filtersMap.isNotEmpty()) Gson().toJson(filtersMap) else null
        }

        val repository = this.networkRepository
        val request = repository.api.getOpenDataRegion(
            categoryIdInt,
            zoom,
            leftLon,
            rightLon,
            topLat,
            bottomLat,
            propertiesJson,
            repository.storage.deviceId(),
            AppRepository.token()
        ).runOn(BackgroundSchedulers.io)
        val mainScheduler = MainThreadScheduler.get()
        // isInitialLoad goes to both the loading handler (onSubscribe) and the finish handler, so
        // each can act differently on the first load.
        val onSubscribe = ConsumerAdapter(LoadingHandlers(this, 4, isInitialLoad), 13)
        val onFinish = FinishHandlers(isInitialLoad, this, 3)
        val onSuccess = ConsumerAdapter(MarkerHandlers(27, isOpenData, this), 14)
        val onError = ConsumerAdapter(ErrorLoggers(21), 15)
        val observer = ConsumerObserver(onSuccess, onError, 1)
        try {
            // The nesting from the outside in is SchedulerObserver, SubscribeObserver (which runs
            // onSubscribe), FinallyObserver (which runs onFinish), then observer with its success
            // and error handlers.
            val finallyObserver = FinallyObserver(observer, onFinish)
            try {
                val subscribeObserver = SubscribeObserver(finallyObserver, onSubscribe)
                try {
                    request.subscribe(SchedulerObserver(subscribeObserver, mainScheduler))
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    FatalErrors.rethrowIfFatal(e)
                    val npe: Throwable = NullPointerException("subscribeActual failed")
                    npe.initCause(e)
                    throw npe
                }
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                FatalErrors.rethrowIfFatal(e)
                val npe: Throwable = NullPointerException("subscribeActual failed")
                npe.initCause(e)
                throw npe
            }
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw SubscribeErrors.wrap(e, "subscribeActual failed", e)
        }
        addDisposable(observer)
    }

    /**
     * The object search of the map: a dialog with a search field under [hint] listing the markers
     * that lie inside [region].
     */
    fun prepareSearchDialog(hint: String, region: com.yandex.mapkit.map.VisibleRegion): app.dialog2.AppDialogFragment {
        // The corners are sorted with min and max, so the corner order does not matter: a top-left
        // latitude of 55.8 and a bottom-right latitude of 55.6 give the range 55.6..55.8.
        val latitudes = listOf(region.topLeft.latitude, region.bottomRight.latitude)
        val longitudes = listOf(region.topLeft.longitude, region.bottomRight.longitude)
        // Only the objects of the last tapped cluster are searched, because markers is
        // clusterStringIdList.
        val inside = markers.filter {
            it.latitude in latitudes.min()..latitudes.max() && it.longitude in longitudes.min()..longitudes.max()
        }
        return app.dialog2.AppDialogFragment.createDialog(
            null,
            com.weltevik.managetogether.core.models.AppDialogSpec(
                editText = com.weltevik.managetogether.core.models.EditTextData(null, hint, false),
                adapter = com.weltevik.managetogether.core.models.AdapterType.OpenDataObjectsInfoType(inside)
            )
        )
    }

    /** Reloads the legend of the opened category, which tells what can be reported on its objects. */
    fun checkReportViolation() = loadCategoryObjects()

    fun loadCategoryObjects() {
        // Same rule as loadMarkers: a categoryId of -1 sends null.
        val id: Int? = if (categoryId == -1) null else categoryId
        val api = this.networkRepository.api
        val token = AppRepository.token()
        val request = api.getOpenDataLegend(id, 7, token).runOn(BackgroundSchedulers.io)
        val mainScheduler = MainThreadScheduler.get()
        // The legend response is mapped by ResponseMappers(4) and then handled by
        // MapFilterCallbacks(this, 1); ErrorLoggers(20) handles any failure.
        val mapper = MapperAdapter(2, ResponseMappers(4))
        val onSuccess = ConsumerAdapter(MapFilterCallbacks(this, 1), 11)
        val onError = ConsumerAdapter(ErrorLoggers(20), 12)
        val observer = ConsumerObserver(onSuccess, onError, 1)
        try {
            val mappingObserver = MappingObserver(21, observer, mapper)
            try {
                request.subscribe(SchedulerObserver(mappingObserver, mainScheduler))
            } catch (e: NullPointerException) {
                throw e
            } catch (e: Throwable) {
                FatalErrors.rethrowIfFatal(e)
                val npe: Throwable = NullPointerException("subscribeActual failed")
                npe.initCause(e)
                throw npe
            }
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw SubscribeErrors.wrap(e, "subscribeActual failed", e)
        }
        addDisposable(observer)
    }

    /**
     * The map screen's name for [loadMarkers], given the visible area's corners: loadMarkers sends its
     * first four values as min_lat, min_lon, max_lat and max_lon.
     */
    fun fetchClusterData(bottomLat: Double, leftLon: Double, topLat: Double, rightLon: Double, zoom: Float, isInitialLoad: Boolean, isOpenData: Boolean?) =
        loadMarkers(bottomLat, leftLon, topLat, rightLon, zoom, isInitialLoad, isOpenData)

    // The filter screen and the category dialog take the current category as the filter type.
    val filterType get() = categoryId

    /**
     * This replaces the object instead of clearing its fields, so anything still holding the old
     * SelectedFilters keeps the old values.
     */
    fun resetFilters() { selectedFilters = SelectedFilters() }

    /** Publishes the given open-data state to the map screen. */
    fun showState(state: MapFilterState) = postState(state)

    /**
     * A third name for the same request, which takes its arguments in fetchClusterData's order and
     * passes them through unchanged.
     */
    fun loadObjects(bottomLat: Double, leftLon: Double, topLat: Double, rightLon: Double, zoom: Float, isInitialLoad: Boolean, isOpenData: Boolean?) =
        fetchClusterData(bottomLat, leftLon, topLat, rightLon, zoom, isInitialLoad, isOpenData)
}
