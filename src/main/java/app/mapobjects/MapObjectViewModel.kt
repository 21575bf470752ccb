package app.mapobjects

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.paging.MapDataSourceFactory
import app.repository.AppRepository
import app.screens.NoNetworkScreen as NetworkErrorScreen
import app.ui.AlternateConfigMode
import app.ui.BaseViewModel
import app.screens.LoadingEvent
import com.weltevik.managetogether.core.models.MapObjectData
import com.weltevik.managetogether.core.models.OpenDataInfo
import com.weltevik.managetogether.core.models.SelectedFilters
import com.weltevik.managetogether.core.models.OpenDataObjectInfo
import app.screens.AppSettingsStore
import app.ui.LoadState

class MapObjectViewModel(
    networkRepository: AppRepository,
    val context: Context
) : BaseViewModel() {

    private var state = MapObjectState()
    private var query = ""
    val filters = SelectedFilters()
    val isNetworkErrorShown = MutableLiveData<Any>()
    val isLoading = MutableLiveData<Any>()
    val pagedList: LiveData<PagedList<Any>>

    private val scrollToTop = MutableLiveData<Any>()
    val isObjectLoading = MutableLiveData<Any>()
    /** The list's load mode after a page request (DefaultConfigMode.SECOND shows the content again). */
    val refreshSignal = MutableLiveData<app.ui.LoadState>()
    /** The object request's loading flag, as the details sheet observes it. */
    val loadingState: MutableLiveData<Any> get() = isObjectLoading

    var mapObject: MapObjectData? = null
    private val repository: AppRepository = networkRepository

    override fun createState(): MapObjectState = state

    override fun onNoNetwork() {
        router.navigateTo(NetworkErrorScreen(false))
    }

    fun loadMapObjects(objectId: Int?) {
        // A null argument falls back to the currently held object's id; if neither is set, null is
        // passed on to the repository.
        val objectId = objectId ?: mapObject?.objectId
        val disposable = repository.getMapObject(objectId, errorState)
            .doOnSubscribe { isObjectLoading.postValue(true) }
            .doFinally { isObjectLoading.postValue(false) }
            .subscribe(
                { response ->
                    mapObject = response
                },
                { },
            )
        addDisposable(disposable)
    }

    init {
        val dataSourceFactory =
            MapDataSourceFactory(this)
        // Pages hold 10 items, and the next page is requested once the list is within 5 items of
        // its end.
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(10)
            .setPrefetchDistance(5)
            .build()
        // The initializer runs after the property initializers above, so the factory and callback
        // receive a fully set up instance.
        this.pagedList = LivePagedListBuilder(dataSourceFactory, config)
            .setBoundaryCallback(MapBoundaryCallback(this)).build()
    }

    /**
     * onComplete gets true while a page returned items; an empty page reports no more data. On
     * error it is never called.
     */
    fun requestPage(page: Int, isInitial: Boolean, onComplete: (hasMore: Boolean) -> Unit) {
        if (isInitial) {
            isLoading.postValue(LoadingEvent(true))
        }
        val categoryId = filters.categoryId
        // -1 when no map object is selected
        val objectId = mapObject?.objectId ?: -1
        val disposable = repository.getMapOject(
            page = page,
            categoryId = categoryId,
            objectId = objectId,
        ).subscribe(
            { list ->
                lastPage = list
                if (isInitial) {
                    // Only the first page resets the scroll position; later pages append without
                    // moving the list.
                    scrollToTop.postValue(null)
                    // A first page with items shows the list again (an earlier object's empty page hid it).
                    if (list.isNotEmpty()) emptyState.postValue(AlternateConfigMode)
                }
                onComplete(list.isNotEmpty())
            },
            {
                // Errors on later pages are dropped silently, so only a failed first load shows
                // the error screen.
                if (isInitial) {
                    isNetworkErrorShown.postValue(true)
                }
            },
        )
        disposables.add(disposable)
    }


    // Title of the selected object shown on the map screen; null clears it.
    val detailsLiveData = MutableLiveData<String?>()
    /** The object picked on the map: the one the info and messages pages load. */
    var selectedMapObject: MapObjectData?
        get() = mapObject
        set(value) { mapObject = value }
    /** The items of the page last loaded (the page source hands them to the list). */
    var lastPage: List<Any> = emptyList()
    var selectedMapObjectName = ""
    var currentOpenDataCategoryId = -1
    val objectInfo = MutableLiveData<OpenDataInfo?>()
    val pagedListLiveData: LiveData<PagedList<Any>> get() = pagedList
    val selectedObject get() = selectedMapObject

    /** The state of the object's pages (MapObjectState; LoadingState while a first page loads). */
    val messages = MutableLiveData<MapObjectState>()
    /** Posted when the object has no pages (DefaultConfigMode.SECOND). */
    val emptyState = MutableLiveData<LoadState>()
    /** The info card of the object the info page shows; null shows the message instead. */
    val errorState = MutableLiveData<OpenDataObjectInfo?>()

    fun navigator(): AppSettingsStore = router
    val settingsStore: AppSettingsStore get() = router

    /** The category the object list is requested for; none (-1) when [categoryId] is null. */
    fun setCategory(categoryId: Int?) {
        filters.categoryId = categoryId ?: -1
    }

    /** Refresh reloads the object and its pages. */
    fun sendActions(action: MapObjectAction) {
        when (action) {
            is MapObjectAction.Refresh -> {
                loadMapObjects(null)
                pagedList.value?.dataSource?.invalidate()
            }
        }
    }
}
