package app.pelnolor

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.callbacks.ResponseCallback
import app.dates.paging.DatesDataSourceFactory
import app.lambdas.ConsumerWrapper
import app.belvatix.BelvaTixCallbacks
import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.RequestFactory
import app.ui.ScreenState
import app.ui.SingleLiveEvent
import app.ui.SingletonHolderX
import app.ui.UpdateOrgFilterData
import com.weltevik.managetogether.core.models.GaldaviaModeration
import com.weltevik.managetogether.core.models.PeldaNoProfile

class GaldaviaViewModel(
    val rxBus: RequestFactory,
    val networkRepository: AppRepository,
    context: Context,
) : BaseViewModel() {
    /**
     * Starts as InitialState and is what createState hands to the base class.
     */
    var state: ViewState = InitialState
    val singleEvent = SingleLiveEvent()
    val orgLiveData = MutableLiveData<PeldaNoProfile?>()

    /**
     * This block builds a LiveData and a profile and drops both; this init runs before the paging
     * setup below, in declaration order.
     */
    init {
        MutableLiveData<Any?>()
        PeldaNoProfile()
    }

    val secondSingleEvent = SingleLiveEvent()
    val secondLiveData = MutableLiveData<PeldaNoProfile?>()

    /**
     * Sent to getPropusks on each page load; the organization list fragment overwrites it from the
     * checked chip's tag before invalidating.
     */
    var selectedFilterId = 1
    var orgId = ""


    override fun createState(): ScreenState {
        return state
    }

    val pagedList: LiveData<PagedList<PeldaNoProfile>>
    lateinit var galdaviaModeration: GaldaviaModeration


    /**
     * The result reaches callback through ResponseCallback wrapped as case 0 of ListenerAdapter.
     */
    fun loadItems(_offset: Int, forward: Boolean, callback: (Any?) -> Unit) {
        val single = networkRepository.apiService.getOrganizationQrs(
            orgId, selectedFilterId,
            _offset,
            networkRepository.prefRepository.authToken(),
            AppRepository.clientHeader(),
        ).c(v7.f_2.c)
        val mainThread = d7.b.a()
        val onSubscribe = ConsumerWrapper(BaseUiState(forward, this, 0), 29)
        val onTerminate = ClickCallback(forward, this, 0)
        val observer = k7.a_2(
            ListenerAdapter(ResponseCallback(5, callback), 0),
            ListenerAdapter(BelvaTixCallbacks(9), 1),
            1,
        )
        // Subscribe; failures other than NullPointerException are reported and rethrown wrapped
        try {
            // Work is subscribed on the scheduler passed to c and results are delivered on the
            // main-thread scheduler.
            single.a(o7.b(P0.o_2(l7.c_2(observer, onTerminate), onSubscribe), mainThread))
        } catch (e: NullPointerException) {
            // NullPointerException passes through untouched so it is not wrapped twice.
            throw e
        } catch (e: Throwable) {
            A0.g_2.G(e)
            val wrapped = NullPointerException("subscribeActual failed")
            wrapped.initCause(e)
            // Any other failure is reported first and then rethrown as a NullPointerException with
            // the original as cause.
            throw wrapped
        }
        // Registered so the request is disposed together with the view model.
        addDisposable(observer)
    }

    fun refresh(additional: Boolean) {
        val single = networkRepository.apiService.getGaldaviaOrganization(
            networkRepository.prefRepository.authToken(),
            AppRepository.clientHeader(),
        ).c(v7.f_2.c)
        val mainThread = d7.b.a()
        val onSubscribe = ListenerAdapter(BaseUiState(additional, this, 1), 11)
        val onTerminate = ClickCallback(additional, this, 1)
        val observer = k7.a_2(
            ListenerAdapter(HashSetTypeToken(this, 7), 12),
            ConsumerWrapper(BelvaTixCallbacks(11), 28),
            1,
        )
        // Subscribe; failures other than NullPointerException are reported and rethrown wrapped
        try {
            // Same chain as loadItems, with ListenerAdapter case 11 run on subscribe.
            single.a(o7.b(P0.o_2(l7.c_2(observer, onTerminate), onSubscribe), mainThread))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            A0.g_2.G(e)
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
            networkRepository.prefRepository.authToken(),
            AppRepository.clientHeader(),
        ).c(v7.f_2.c)
        val mainThread = d7.b.a()
        val onSubscribe = ListenerAdapter(HashSetTypeToken(this, 3), 7)
        val observer = k7.a_2(
            ListenerAdapter(HashSetTypeToken(this, 4), 8),
            ListenerAdapter(HashSetTypeToken(this, 5), 9),
            1,
        )
        // Subscribe; failures other than NullPointerException are reported and rethrown wrapped
        try {
            // Unlike the other requests, no terminate callback is attached, so only the observer
            // and the subscribe hook run.
            single.a(o7.b(P0.o_2(observer, onSubscribe), mainThread))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            A0.g_2.G(e)
            val wrapped = NullPointerException("subscribeActual failed")
            wrapped.initCause(e)
            throw wrapped
        }
        addDisposable(observer)

    }

    /**
     * Runs after all property initializers above, so rxBus, networkRepository and this are ready
     * for the factory.
     */
    init {

        // The factory receives this view model, so data sources can read orgId and
        // selectedFilterId at load time.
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

        // Every UpdateOrgFilterData on the bus is handled by ListenerAdapter case 3 for the view
        // model's lifetime.
        val filterUpdates = rxBus.forClass(UpdateOrgFilterData::class.java)
        val filterObserver = k7.b(ListenerAdapter(HashSetTypeToken(this, 0), 3))
        filterUpdates.b(filterObserver)
        // Added to compositeDisposable so the bus subscription ends with the view model.
        compositeDisposable.a(filterObserver)

        val holderEvents = rxBus.forClass(SingletonHolderX::class.java)
        val holderObserver = k7.b(ListenerAdapter(HashSetTypeToken(this, 6), 10))
        holderEvents.b(holderObserver)
        compositeDisposable.a(holderObserver)
    }

    fun switchMode(switch: Boolean) {
        // true selects LoadedState, false selects ErrorState; the chosen state is stored and then
        // posted.
        state = if (switch) {
            LoadedState
        } else {
            ErrorState
        }
        postState(state)
    }
}
