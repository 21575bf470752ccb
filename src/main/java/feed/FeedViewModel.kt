/*
 * Fetches pages of external trip events from the network and hands them to a paging callback on
 * the main thread. Requests run on the IO scheduler, and only page 0 switches the loading flag on
 * at subscribe and off when the request finishes. A failed request is logged and answered with an
 * empty list, as is a response with null events, so paging sees an empty page rather than an
 * error. Each subscription is added to the view model's disposables.
 */
package feed

import androidx.lifecycle.MutableLiveData
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import timber.log.Timber
import com.weltevik.managetogether.core.models.TripEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.messages2.PlaceholderHolder
import app.repository.AppRepository
import app.ui.BaseViewModel
import app.ui.ConfigHolder
import com.weltevik.managetogether.core.models.ExternalSystemRequest

class FeedViewModel(private val networkRepository: AppRepository) : BaseViewModel() {

    override fun createState(): ConfigHolder = pagingState
    private val pagingState = PlaceholderHolder()

    val loading: MutableLiveData<Boolean> = MutableLiveData()

    /** The list's load mode (DispatchLambda 9 posts the loading one when a page request starts). */
    val pagedList: MutableLiveData<Any> = MutableLiveData()

    fun loadPage(page: Int, callback: (List<TripEvent>) -> Unit) {
        val disposable = networkRepository.apiService.getExternalTrips(networkRepository.prefRepository.token, AppRepository.deviceName(), ExternalSystemRequest("esop", page, 10))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { if (page == 0) loading.postValue(true) }
            .doFinally { if (page == 0) loading.postValue(false) }
            .subscribe(
                { callback(it.data.events ?: emptyList()) },
                { throwable ->
                    Timber.e("Rx: $throwable")
                    callback(emptyList())
                }
            )
        disposables.add(disposable)
    }

    init {
        // Placeholders are off, and loads start once the list is within 5 items of its end. The
        // page size of 10 matches the 10 in each request and the data source's key step.
        val config: PagedList.Config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(10)
            .setPrefetchDistance(5)
            .build()
        LivePagedListBuilder(ClickAction(this), config)
            .setBoundaryCallback(FeedBoundaryCallback())
            .build()
    }
}
