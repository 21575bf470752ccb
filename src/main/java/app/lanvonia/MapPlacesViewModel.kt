package app.lanvonia

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import analytics.AnalyticsReporter
import app.errors.ErrorHandler
import app.events.LoadingState
import app.repository.ResponseMapper
import app.pageerror.PageErrorHandler
import app.pageload.PageLoadedHandler
import app.paging.MapPlacesDataSourceFactory
import app.repository.AppRepository
import app.repository.RepositoryMapper
import app.ui.AlternateConfigMode
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import app.ui.FiltersUpdated
import app.ui.LiveDataWithPrefsDelegate49
import app.ui.MapConstants
import app.ui.RequestFactory
import com.weltevik.managetogether.core.models.DigitalExternalSystems
import com.weltevik.managetogether.core.models.EcoAction
import com.weltevik.managetogether.core.models.EcoInventory
import com.weltevik.managetogether.core.models.LanvoNiaMap
import com.weltevik.managetogether.core.models.SelectedFilters
import com.weltevik.managetogether.core.models.FilterItem
import com.weltevik.managetogether.core.models.ProfileInfo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Android view model for map places; it pages eco actions from the API and exposes them through
 * LiveData.
 */
class MapPlacesViewModel(rxBus: RequestFactory, val networkRepository: AppRepository,
                               val statisticManager: AnalyticsReporter,
                               val context: Context) : BaseViewModel() {



    val listLiveData = MutableLiveData<List<LanvoNiaMap>>()

    var digitalExternalSystems: DigitalExternalSystems? = null

    var items: List<EcoInventory> = arrayListOf()

    var placeholder: List<EcoInventory> = listOf()

    /** Organizations the eco form can be sent for; the form shows its organization block only when there are some. */
    var organizations: List<Any> = emptyList()

    /** The context the eco form's send request checks the connection with. */
    val sendFormResult: Context get() = context

    /** Runs the request only while connected. */
    fun execute(context: Context, request: () -> Any?) = runIfConnected(context) { request() }

    var pageSize = 20

    val resultsLiveData: MutableLiveData<EcoAction?> = MutableLiveData()
    val boundaryLiveData = MutableLiveData<String>()
    var errorLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var progressLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var selectedIndex: Int=0

    /** The external system the screen was opened for (its "arg_item"). */
    var externalSystems: DigitalExternalSystems?
        get() = digitalExternalSystems
        set(value) { digitalExternalSystems = value }
    /** An eco action was joined or left: (joined, action id). */
    val actionResult = MutableLiveData<Pair<Boolean, Int>>()
    /** The values of the server's status filter. */
    val statusValues = MutableLiveData<List<FilterItem>?>()
    /** The form's field errors after a failed send, and its success. */
    val sendErrors = MutableLiveData<Any?>()
    val sendSuccess = MutableLiveData<Boolean>()
    val profileInfo = MutableLiveData<ProfileInfo>()
    /** What the eco form tells the user after a send (the form shows it in a snackbar). */
    val formMessage = app.ui.SingleLiveEvent()
    val responseData = MutableLiveData<Any?>()

    fun showProgress() {
        progressLiveData.postValue(true)
    }

    /** The dictionaries requests, kept apart so they can be dropped without the others. */
    @JvmField val filterDisposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /** The analytics the requests report to. */
    @JvmField val analytics: AnalyticsReporter = statisticManager

    /** The view shown in the details sheet when its list is empty. */
    var errorView: android.view.View? = null

    /** Likes ([liked] true) or unlikes the eco action [id]. */
    fun submitLike(id: Int, liked: Boolean) {
        runIfConnected(context, EcoLikeAction(this, id, liked) as () -> Unit)
    }

    /** A request of the screen ended: progress goes. */
    fun onLoadFinished() {
        progressLiveData.postValue(false)
    }

    fun exit() {
        router.exit()
    }

    var ecoAction: EcoAction? = null

    var latitude=0.0

    var longitude=0.0

    val mapLiveData=MutableLiveData<MapResponse>()

    fun getPreferences(): LiveDataWithPrefsDelegate49 {
        return state
    }

    val state = LiveDataWithPrefsDelegate49().apply{ hasMore = true }

    @JvmField var filters: SelectedFilters = SelectedFilters()

    override fun createState(): ConfigHolder = state

    /** The paging state the boundary callback marks when no more pages come. */
    @JvmField val pagingState: PagingState = state

    /** The repository, as the request builders read it. */
    @JvmField val repository: AppRepository = networkRepository

    /** The first load of the screen: the list pages start again from the first one. */
    fun get() = invalidateData()

    /**
     * Loads the eco action objects inside the visible map area; [resetData] false keeps the
     * current objects while the new ones load.
     */
    fun fetchMapData(minLon: Double, minLat: Double, maxLon: Double, maxLat: Double, zoom: Float, resetData: Boolean) {
        runIfConnected(context, MapStatsLoader(this, minLon, minLat, maxLon, maxLat, zoom, !resetData) as () -> Unit)
    }

    val pageLoadState = MutableLiveData<Pair<app.ui.LoadState, Int>>()
    val pagingLiveData = MutableLiveData<PagedList<EcoAction>>()
    val pagingItems: LiveData<PagedList<EcoAction>> = pagingLiveData

    /**
     * Pages are loaded 10 at a time, without placeholders, and the next page is fetched when 2
     * items remain; the boundary callback runs when the loaded list runs out.
     */
    val  pagedList: LiveData<PagedList<EcoAction>> = LivePagedListBuilder(
        MapPlacesDataSourceFactory(this), PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(10)
            .setPrefetchDistance(2)
            .build())
        .setBoundaryCallback(MapPlacesBoundaryCallback(this))
        .build()

    /**
     * Map coordinates start at the fixed center point until something else sets them.
     */
    init {
        val startPoint = MapConstants.CENTER_POINT
        latitude=startPoint.latitude
        longitude=startPoint.longitude

        // Each FiltersUpdated event on the bus triggers a refresh, and the subscription is
        // disposed together with the view model.
        addDisposable(rxBus.forClass(FiltersUpdated::class.java).subscribe(RefreshRunnables(this, 0)))
    }

    override fun onNoNetwork() {
        router.post(LoadingState(false))
    }

    /**
     * Loads one map page for the current filters; the page number is passed to the loaded and
     * error handlers so results and failures can be matched to it.
     */
    fun loadMapPage(page:Int, callback:(Any?)->Unit) {
        // postValue is used, so the loading state can be reported from any thread.
        pageLoadState.postValue(Pair(AlternateConfigMode.MODE_LOADING, page))
        // The request runs on the io scheduler and the result is delivered on the main thread, so
        // the handlers can touch LiveData and views directly.
        val disposable = networkRepository.apiService.getLanvoNia(hashMapOf("view_type" to "map", "status_id" to filters.getCatId(),
            "area_id" to filters.getAreaId(), "year_id" to filters.getYearId(), "page" to page),
            networkRepository.prefRepository.getToken(), AppRepository.deviceName()
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .map(RepositoryMapper(6))
            .subscribe(PageLoadedHandler(this, page, callback, 6), PageErrorHandler(page, 11, this))
        addDisposable(disposable)
    }

    /**
     * Fetches one eco action by id; the subscribe and finally hooks run on every call, including
     * when the request fails.
     */
    fun loadItemById(id:String) {
        val disposable = networkRepository.apiService.getEcoAction(id,
            networkRepository.prefRepository.getToken(), AppRepository.deviceName()
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.data?.actions?.firstOrNull() ?: EcoAction() }
            .doOnSubscribe(RefreshRunnables(this, 8))
            .doFinally(MapPlacesFinallyAction(this, 3))
            .subscribe(RefreshRunnables(this, 11), ErrorHandler(23))
        addDisposable(disposable)
    }

    /**
     * Invalidating the data source rebuilds the paged list from the start, so changed filters take
     * effect; if no list has been built yet, nothing happens.
     */
    /** Swipe-to-refresh: the list pages load again from the first one. */
    fun refresh() = invalidateData()

    fun invalidateData(){
        pagedList.value?.dataSource?.invalidate()
    }
}
