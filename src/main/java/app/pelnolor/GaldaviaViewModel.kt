/*
 * Drives the organization QR screens: it pages QR lists, loads the user's organizations and one
 * QR's details, and sends moderation decisions. Each call runs on the io scheduler and delivers on
 * the Android main thread. Loading flags, results and errors go to small handler objects, mostly
 * wrapped in ListenerAdapter, whose numeric id must match the wrapped type. pagedList is built in
 * the second init block from a DatesDataSourceFactory given this view model, and loadItems reads
 * orgId and selectedFilterId for each page. Every Rx subscription made here is passed to
 * addDisposable.
 */
package app.pelnolor

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.MediatorLiveData
import com.weltevik.managetogether.core.models.CompanyData
import timber.log.Timber
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.callbacks.ResponseCallback
import app.dates.paging.DatesDataSourceFactory
import com.weltevik.managetogether.core.models.GaldaviaQr
import app.pelnolor.LoadingToggleHandler as BaseUiState
import app.pelnolor.LoadingToggleRunnable as ClickCallback
import app.pelnolor.OrganizationResponseHandler as HashSetTypeToken
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import app.belvatix.BelvaTixCallbacks
import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.RequestFactory
import app.pelnolor.ViewState as ScreenState
import app.pelnolor.ViewState
import app.ui.SingleLiveEvent
import app.ui.RefreshEvent as SingletonHolderX
import app.ui.UpdateOrgFilterData
import com.weltevik.managetogether.core.models.GaldaviaModeration
import com.weltevik.managetogether.core.models.PeldaNoProfile
import com.weltevik.managetogether.core.models.GaldaviaListStatus
import com.weltevik.managetogether.core.models.GaldaviaMyOrganization
import com.weltevik.managetogether.core.models.PeldaNoDetailsResponse

class GaldaviaViewModel(
    @JvmField val rxBus: RequestFactory,
    val networkRepository: AppRepository,
    context: Context,
) : BaseViewModel() {
    /**
     * Begins as InitialState.INSTANCE; createState returns whatever it holds, and within this
     * class only switchMode replaces it.
     */
    @JvmField var state: ViewState = InitialState.INSTANCE
    val singleEvent = SingleLiveEvent()
    val orgLiveData = MutableLiveData<PeldaNoProfile?>()

    init {
        MutableLiveData<Any?>()
        PeldaNoProfile()
    }

    val secondSingleEvent = SingleLiveEvent()
    val secondLiveData = MutableLiveData<PeldaNoProfile?>()

    /** The QR-list filters the bus last announced (OrganizationResponseHandler 0). */
    @JvmField val orgFilterLive = MutableLiveData<MutableList<GaldaviaListStatus>>()
    /** The moderated QR's details (OrganizationResponseHandler 2). */
    @JvmField val selectedFilterLive = MutableLiveData<PeldaNoDetailsResponse>()
    /** The server's refusal of a moderation (OrganizationResponseHandler 4). */
    @JvmField val errorLiveEvent = SingleLiveEvent()
    /** The user's organizations (OrganizationResponseHandler 7). */
    @JvmField val organizationsLive = MutableLiveData<List<GaldaviaMyOrganization>>()
    /** The text of the server's refusal of a moderation (errorLiveEvent's value), for a toast. */
    val errorMessage = MediatorLiveData<String?>().apply { addSource(errorLiveEvent) { value = it as String? } }
    /** True while a pass request's details load (getOrganization). */
    val loading = MutableLiveData<Boolean>()
    /** The addresses of the organization a pass request may be approved for. */
    val companies = MutableLiveData<List<CompanyData>>()
    val organizations: LiveData<List<GaldaviaMyOrganization>>
        get() = organizationsLive
    /** The QR statuses the filter chips show (the same list as orgFilterLive). */
    val statuses: LiveData<MutableList<GaldaviaListStatus>>
        get() = orgFilterLive

    /**
     * Sent with every loadItems call; ListenerAdapter.onCheckedChanged sets it from the checked
     * chip's Int tag and then invalidates pagedList's current data source.
     */
    var selectedFilterId = 1
    var orgId = ""


    override fun createState(): ScreenState {
        return state
    }

    /**
     * Assigned in the init block further down; Kotlin runs initializers and init blocks in
     * declaration order, so every property above is already set there.
     */
    val pagedList: LiveData<PagedList<GaldaviaQr>>
    lateinit var galdaviaModeration: GaldaviaModeration


    /**
     * Requests the QR page at _offset for orgId and selectedFilterId. forward goes to BaseUiState
     * on subscribe and to ClickCallback in doFinally, which runs after success or error alike. The
     * result reaches callback through ResponseCallback(5) behind id 0, and errors go to
     * BelvaTixCallbacks(9) behind id 1.
     */
    fun loadItems(_offset: Int, forward: Boolean, callback: (Any?) -> Unit) {
        val single = networkRepository.apiService.getOrganizationQrs(
            orgId, selectedFilterId,
            _offset,
            networkRepository.prefRepository.token,
            AppRepository.deviceName(),
        ).subscribeOn(Schedulers.io())
        val mainThread = AndroidSchedulers.mainThread()
        val onSubscribe = Consumer<Any> { BaseUiState(forward, this, 0).invoke(it) }
        val onTerminate = ClickCallback(forward, this, 0)
        val observer = ConsumerSingleObserver<Any>(
            ListenerAdapter(ResponseCallback(5, callback), 0),
            ListenerAdapter(BelvaTixCallbacks(9), 1),
        )
        // Subscribe; failures other than NullPointerException are reported and rethrown wrapped
        try {
            single.observeOn(mainThread).doOnSubscribe(onSubscribe).doFinally(onTerminate).subscribe(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            // throwIfFatal rethrows JVM-level errors such as VirtualMachineError or LinkageError
            // as they are, so only ordinary throwables get wrapped.
            Exceptions.throwIfFatal(e)
            val wrapped = NullPointerException("subscribeActual failed")
            wrapped.initCause(e)
            throw wrapped
        }
        // The observer doubles as the Disposable; it is registered only after subscribe returns,
        // so a subscribe that throws leaves nothing registered.
        addDisposable(observer)
    }

    /** Loads the user's organizations into organizations; [additional] shows the loading state. */
    fun loadOrganizations(additional: Boolean) = refresh(additional)

    /**
     * Fetches the user's organizations: additional goes to BaseUiState and ClickCallback, both
     * with code 1. The result goes to HashSetTypeToken code 7 behind id 12, and an error goes to
     * BelvaTixCallbacks(11) through a plain lambda.
     */
    fun refresh(additional: Boolean) {
        val single = networkRepository.apiService.getGaldaviaOrganization(
            networkRepository.prefRepository.token,
            AppRepository.deviceName(),
        ).subscribeOn(Schedulers.io())
        val mainThread = AndroidSchedulers.mainThread()
        val onSubscribe = ListenerAdapter(BaseUiState(additional, this, 1), 11)
        val onTerminate = ClickCallback(additional, this, 1)
        val observer = ConsumerSingleObserver<Any>(
            ListenerAdapter(HashSetTypeToken(this, 7), 12),
            Consumer<Any> { BelvaTixCallbacks(11).invoke(it) },
        )
        // Subscribe; failures other than NullPointerException are reported and rethrown wrapped
        try {
            single.observeOn(mainThread).doOnSubscribe(onSubscribe).doFinally(onTerminate).subscribe(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            Exceptions.throwIfFatal(e)
            val wrapped = NullPointerException("subscribeActual failed")
            wrapped.initCause(e)
            throw wrapped
        }
        addDisposable(observer)
    }

    /**
     * galdaviaModeration is lateinit; calling this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    fun saveModeration() {
        val params = hashMapOf(
            Pair("qr_hash", galdaviaModeration.qrHash),
            Pair("org_uuid", galdaviaModeration.orgId),
            Pair("status_id", galdaviaModeration.statusId),
            Pair("status_reason", galdaviaModeration.statusReason),
            Pair("address_ids", galdaviaModeration.addresses),
            Pair("date", galdaviaModeration.dates),
            Pair("qr_type", galdaviaModeration.qrType),
            Pair("auto_approve", galdaviaModeration.autoApprove),
        )
        val single = networkRepository.apiService.moderateOrganization(
            params,
            networkRepository.prefRepository.token,
            AppRepository.deviceName(),
        ).subscribeOn(Schedulers.io())
        val mainThread = AndroidSchedulers.mainThread()
        val onSubscribe = ListenerAdapter(HashSetTypeToken(this, 3), 7)
        // There is no doFinally step here, unlike loadItems and refresh. HashSetTypeToken codes 3,
        // 4 and 5 get the subscription, result and error, behind ids 7, 8 and 9, each of which
        // accept casts back to HashSetTypeToken.
        val observer = ConsumerSingleObserver<Any>(
            ListenerAdapter(HashSetTypeToken(this, 4), 8),
            ListenerAdapter(HashSetTypeToken(this, 5), 9),
        )
        // Subscribe; failures other than NullPointerException are reported and rethrown wrapped
        try {
            single.observeOn(mainThread).doOnSubscribe(onSubscribe).subscribe(observer)
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            Exceptions.throwIfFatal(e)
            val wrapped = NullPointerException("subscribeActual failed")
            wrapped.initCause(e)
            throw wrapped
        }
        addDisposable(observer)

    }

    /**
     * pagedList uses a page size of 1 and a prefetch distance of 5, so another load is requested
     * once access comes within 5 items of the loaded end. With placeholders off, the list grows
     * only as items arrive, and the unset initial load size defaults to three pages, here 3 items.
     */
    init {

        val dataSourceFactory =
            DatesDataSourceFactory(
                networkRepository,
                this,
                rxBus,
            )

        // Get the paged list
        pagedList = LivePagedListBuilder(
            dataSourceFactory,
            PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(1)
                .setPrefetchDistance(5)
                .build()

        ).setBoundaryCallback(ListBoundaryCallback(this))
            .build()

        val filterUpdates = rxBus.forClass(UpdateOrgFilterData::class.java)
        // UpdateOrgFilterData events go to HashSetTypeToken code 0 behind id 3, and
        // SingletonHolderX events below go to code 6 behind id 10.
        val filterObserver = filterUpdates.subscribe(ListenerAdapter(HashSetTypeToken(this, 0), 3))
        addDisposable(filterObserver)

        val holderEvents = rxBus.forClass(SingletonHolderX::class.java)
        val holderObserver = holderEvents.subscribe(ListenerAdapter(HashSetTypeToken(this, 6), 10))
        addDisposable(holderObserver)
    }

    /**
     * Loads one pass request's details (organization [orgId], QR [hash]): they go to
     * selectedFilterLive (OrganizationResponseHandler 2) and its addresses to companies; loading is
     * true meanwhile.
     */
    fun getOrganization(orgId: String, hash: String) {
        // The orgId parameter shadows the property, so the orgId that loadItems reads stays as it
        // was. On error the throwable is only logged with Timber and companies is not touched,
        // while doFinally still resets loading to false.
        val disposable = networkRepository.apiService.getOrganizationQrDetails(
            orgId, hash,
            networkRepository.prefRepository.token,
            AppRepository.deviceName(),
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { loading.value = true }
            .doFinally { loading.value = false }
            .subscribe({ response ->
                HashSetTypeToken(this, 2).invoke(response)
                // With no data in the response, companies keeps its old list; HashSetTypeToken
                // code 2 has already received the full response.
                response.data?.let { companies.value = it.orgAddresses }
            }, { Timber.e(it) })
        addDisposable(disposable)
    }

    /** The pass screen's action button (DatePickerClickHandler 2): sends the moderation set up last. */
    fun onActionClick() = saveModeration()

    /**
     * true selects LoadedState and false selects ErrorState. state is updated before postState, so
     * later createState calls return the same value. ListenerAdapter.run calls this with false.
     */
    fun switchMode(switch: Boolean) {
        state = if (switch) {
            LoadedState.INSTANCE
        } else {
            ErrorState.INSTANCE
        }
        postState(state)
    }
}
