package app.shop3

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.rx.tasks.SubscribeAction
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import app.ui.RequestFactory
import app.ui.SelectedCabinetSphere
import app.ui.SingletonHolderB
import app.ui.UpdateFavoriteData
import com.weltevik.managetogether.core.models.SelectedShopFilter
import com.weltevik.managetogether.core.models.ShopItem
import com.weltevik.managetogether.core.models.ShopItemResponse
import io.reactivex.rxjava3.internal.observers.LambdaObserver

/**
 * Holds the shop screen's filter, sort and search state and the latest shop response. It also
 * keeps the cabinet id and token current from bus events.
 */
class FavoriteViewModel(rxBus: RequestFactory, networkRepository: AppRepository,context:Context) : BaseViewModel() {
    private val networkRepository:AppRepository
    // The repository under the name the favourite toggle (ScreenAction kind 2) reads.
    val repository: AppRepository get() = networkRepository
    val context:Context
    var shopRepositoryState: ShopRequestState? = null
    val defaultState: FragmentResultListener2
    val shopItemResponse = MutableLiveData<Any>()
    var selectedShopItem: MutableLiveData<Any> = MutableLiveData<Any>()
    var searchQuery: String? = null
    var sortOrder: String?= null
    var sortOptions = ArrayList<String>()
    var selectedFilter: SelectedShopFilter = SelectedShopFilter()
    val filterLiveData = MutableLiveData<Any>()
    val sortLiveData = MutableLiveData<Any>()
    // The catalog screen's streams: sort changes, the loading state, the response, and the
    // (gift id, selected) pairs of favourite toggles.
    val sortState get() = sortLiveData
    val filterState get() = filterLiveData
    val errorState get() = shopItemResponse
    val resultsState = MutableLiveData<Any>()
    // The cabinet the catalogue is shown for, as the last cabinet event gave it.
    var cabinetId: Int? = null
    var cabinetToken: String? = null
    // (gift id, whether the favourite request went through) of the last favourite toggle.
    val resultLiveData = MutableLiveData<Pair<Int, Boolean>>()
    // The load state the catalogue's loader follows (the filter observer, kind 0).
    val configMode get() = filterLiveData
    // The running catalogue request (SubscribeAction kind 1), disposed when a new one starts.
    @JvmField
    var favoriteDisposable: LambdaObserver<Any>? = null
    override fun createState(): ConfigHolder {
        return defaultState
    }

    init {
        defaultState = FragmentResultListener2.DEFAULT
        this.networkRepository = networkRepository
        this.context = context
        // Each bus subscription goes into disposables, so all three stay tied to this view model's
        // lifetime.
        disposables.add(rxBus.forClass(SelectedCabinetSphere::class.java).subscribe { payload: SelectedCabinetSphere ->
            cabinetId = payload.id
            cabinetToken = payload.token
        })

        disposables.add(rxBus.forClass(UpdateFavoriteData::class.java).subscribe {
            loadShopItems()
        })
        // postValue can be called from any thread, so the bus may deliver this response off the
        // main thread.
        disposables.add(rxBus.forClass(SingletonHolderB::class.java).subscribe { payload: SingletonHolderB ->
            shopItemResponse.postValue(payload.response)
        })


    }

    fun loadShopItems() {
        val minPrice = selectedFilter.min_price
        val maxPrice = selectedFilter.max_price
        val categoryId = selectedFilter.category_id


        // Checked label types are sent as "[id1,id2,...]"; none checked means no type filter
        val searchType = selectedFilter.checkedTypes?.takeIf { it.isNotEmpty() }?.let { "[${it.joinToString(",")}]" }
        runIfConnected(context) { SubscribeAction(this, searchType, minPrice, maxPrice, categoryId, 1).invoke() }
    }

    /** Loads the catalogue again with the current filter, e.g. after the favourites changed. */
    fun reload() = loadShopItems()

    /** The category chip checked in the catalogue (CallbackDispatcher); the next load filters by it. */
    var selectedCategory: Int?
        get() = selectedFilter.category_id
        set(value) { selectedFilter.category_id = value }

    fun showItemDetails(shopItem: ShopItem, fragment: Fragment) {
        // The balance falls back to 0 while no response is loaded or any step of the path is null.
        val balance = (shopItemResponse.value as ShopItemResponse?)?.stateData?.base?.user?.balance ?: 0
        shopItem.name
        DialogProperty.newInstance(shopItem,balance).show(fragment.getChildFragmentManager(),"")
        selectedShopItem = MutableLiveData<Any>()

    }


}
