package app.shop2

import androidx.lifecycle.MutableLiveData
import app.repository.AppRepository
import app.ui.AlternateConfigMode
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import app.ui.DefaultConfigMode
import app.ui.LoadState
import app.ui.RequestFactory
import app.ui.SelectedCabinetSphere
import com.weltevik.managetogether.core.models.MessageData
import com.weltevik.managetogether.core.models.ShopAddress
import com.weltevik.managetogether.core.models.ShopItemAttributes
import com.weltevik.managetogether.core.models.ShopOrderBuyRequest
import com.weltevik.managetogether.core.models.ShopOrderRequest
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.HashMap

/**
 * Exposes separate LiveData for status, addresses, orders and buy results. Network work runs on
 * io, and results are observed on the main thread.
 */
class ShopOrderViewModel(
    private val networkRepository: AppRepository,
    val rxBus: RequestFactory
) : BaseViewModel() {
    override fun createState(): ConfigHolder = state

    val buyRequest = ShopOrderBuyRequest(null, null, null, null)
    private val state = LoadedResult
    private val statusData = MutableLiveData<Any>()
    private val errorData = MutableLiveData<Any>()
    private val loadingData = MutableLiveData<Any>()
    private val addressesData = MutableLiveData<Any>()
    private val buyResultData = MutableLiveData<Any>()
    private val ordersData = MutableLiveData<Any>()
    private val cartData = MutableLiveData<Any>()
    /**
     * The page starts at -1. The same value is sent as the orders page and as the shop address id
     * in submitOrder.
     */
    var page = -1

    // Read by the item sheet: the repository it requests through, the item shown, the pickup
    // points with the item's attributes, and the quantity/order streams its observers follow.
    val repository: AppRepository get() = networkRepository
    var itemId: Int = -1
    val quantityData = MutableLiveData<Pair<List<ShopAddress>, ShopItemAttributes>>()
    val eventData = MutableLiveData<Any>()

    /** The loaded gift's answer, which the item request posts to [statusData]. */
    @Suppress("UNCHECKED_CAST")
    val itemResponse: androidx.lifecycle.LiveData<com.weltevik.managetogether.core.models.ShopItemMainResponse>
        get() = statusData as androidx.lifecycle.LiveData<com.weltevik.managetogether.core.models.ShopItemMainResponse>
    val orderData = MutableLiveData<Any>()
    // The address list's view of the same answer, and the pickup point chosen in it.
    val addresses get() = quantityData
    val selectedAddressId = MutableLiveData<Int>()
    /** Takes the pickup point chosen in the item sheet's address spinner. */
    val pricingObserver = PricingObserver()

    inner class PricingObserver {
        /** [locationId] null: no point of the list matched the chosen name. */
        fun update(locationId: Int?) {
            buyRequest.address_id = locationId
            selectedAddressId.postValue(locationId)
        }
    }

    fun getLoadingData(): MutableLiveData<Any> = loadingData

    fun getStatusData(): MutableLiveData<Any> = statusData

    fun getErrorData(): MutableLiveData<Any> = errorData

    fun getAddressesData(): MutableLiveData<Any> = addressesData

    fun getBuyResultData(): MutableLiveData<Any> = buyResultData

    fun getOrdersData(): MutableLiveData<Any> = ordersData

    fun getCartData(): MutableLiveData<Any> = cartData

    init {
        // The subscription is kept in disposables so it ends with the view model.
        disposables.add(rxBus.forClass(SelectedCabinetSphere::class.java).subscribe { })
    }

    fun loadAddresses() {
        val observable1 = networkRepository.apiService.getShopAddresses(
            networkRepository.prefRepository.token,
            AppRepository.deviceName()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.data }

        // This request is made with the current page (the gift's id), read when loadAddresses is called.
        val observable2 = networkRepository.apiService.getShopItemProperties(
            page,
            networkRepository.prefRepository.token,
            AppRepository.deviceName()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.data }

        // Combine both results into a pair
        val disposable = Single.zip(
            observable1, observable2,
            BiFunction { addressList: List<ShopAddress>, attributes: ShopItemAttributes ->
                Pair(addressList, attributes)
            }
        )
            .doOnSubscribe { postResult(true) }
            .doFinally { postResult(false) }
            .subscribe(
                { pair ->
                    quantityData.postValue(pair)
                },
                { error ->
                    errorData.postValue(error)
                }
            )

        // The subscription is registered so it can be disposed with the view model.
        addDisposable(disposable)
    }

    fun submitOrder(params: HashMap<String, String>, onResult: (Any?, Boolean) -> Any?) {
        val post = ShopOrderRequest(
            params = params as HashMap<String, String>,
            gift_id = page
        )
        val observable = networkRepository.apiService.getShopProduct(
            post,
            networkRepository.prefRepository.token,
            AppRepository.deviceName()
        ).subscribeOn(Schedulers.io())
        val disposable = observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    loadingData.postValue(response.data)
                    // onResult is called on an answer, with its message and whether it is a
                    // refusal. On error it is invoked as a refusal with an empty message (the generic error text).
                    onResult.invoke(response.message, !response.status)
                },
                { t ->
                    onResult.invoke(MessageData(), true)
                }
            )
        addDisposable(disposable)
    }

    /**
     * true posts the alternate status, used while loading, and false posts the default one.
     */
    fun postResult(z: Boolean) {
        if (z) {
            orderData.postValue(AlternateConfigMode)
        } else {
            orderData.postValue(DefaultConfigMode.SECOND)
        }
    }
}
