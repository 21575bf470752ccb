package app.list

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.paging.PagedList
import app.repository.AppRepository
import app.screens.AppScreen
import app.screens.AppSettingsStore
import app.ui.LoadState
import app.ui.RequestFactory
import com.weltevik.managetogether.core.models.ActiveCommentObject
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.MessageWrapper
import com.weltevik.managetogether.core.models.SelectedFilters
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import org.koin.java.KoinJavaComponent

/** An item of the filtered messages list. */
typealias UnifiedListItem = MessageWrapper

/** A page of the list came back empty. */
object EmptyConfigMode : LoadState()

/** A page of the list failed to load. */
object NetErrorConfigMode : LoadState()

/** The list has no items at all: its first page shows the empty mode. */
class MapSearchAction(private val viewModel: FilteredListViewModel) : PagedList.BoundaryCallback<MessageWrapper>() {
    override fun onZeroItemsLoaded() {
        viewModel.stateLiveData2.postValue(Pair(EmptyConfigMode, 1))
    }
}

/** The selected area, or null when none is (left out of the request). */
fun SelectedFilters.getAreaId(): Int? = areaId.takeIf { it != -1 }

/** The selected district, or null when none is (left out of the request). */
fun SelectedFilters.getDistrictId(): Int? = districtId.takeIf { it != -1 }

/** One page of the messages in [chainStatus], narrowed by area, district and the other filters. */
fun AppRepository.loadMessagesPage(chainStatus: String, page: Int, areaId: Int?, districtId: Int?, filters: Map<String, String>) =
    apiService.getReports(chainStatus, page, areaId, districtId, filters, prefRepository.token, AppRepository.deviceName())

/** The messages of a page as list items; null when the response has no data. */
fun AppRepository.handleResponse(response: BasicResponse<ActiveCommentObject, *>): List<UnifiedListItem>? =
    response.data?.let { AppRepository.buildMessageWrappers(it.comments) }

/** The bus events of [type]. */
fun <T : Any> RequestFactory.observe(type: Class<T>) = forClass(type)

/** A bus subscriber handing each event to [onNext]; errors are logged. */
fun <T : Any> rxSubscriber(onNext: (T) -> Unit) = object : DisposableObserver<T>() {
    override fun onNext(value: T) = onNext.invoke(value)
    override fun onError(error: Throwable) = timber.log.Timber.e(error)
    override fun onComplete() {}
}

/** A request's observer: the result goes to [onSuccess], a failure to [onError]. */
class SingleResultObserver<T : Any>(
    private val onSuccess: (T) -> Unit,
    private val onError: (Throwable) -> Unit
) : DisposableSingleObserver<T>() {
    override fun onSuccess(value: T) = onSuccess.invoke(value)
    override fun onError(error: Throwable) = onError.invoke(error)
}

/** The keys of the screens the list opens by key. */
object ScreenKeys {
    const val FILTERED_LIST_SCREEN = "filtered_list"
}

/** The filtered messages list with [arguments] (its state and filter event). */
class FilteredListScreen(private val arguments: Bundle) : AppScreen() {
    override fun createFragment(): Fragment = MessageListFragment().apply { arguments = this@FilteredListScreen.arguments }
}

/** The app's router, as the filtered list calls it (screens by key). */
object Router {
    private val router: AppSettingsStore get() = KoinJavaComponent.get(AppSettingsStore::class.java)

    fun back() = router.exit()

    fun exit() = router.exit()

    fun replaceScreen(key: String, arguments: Bundle) = when (key) {
        ScreenKeys.FILTERED_LIST_SCREEN -> router.replaceScreen(FilteredListScreen(arguments))
        else -> throw IllegalArgumentException("Unknown screen key $key")
    }
}

/** The list page ("request") a message was opened from, kept on its wrapper. */
var MessageWrapper.requestId: Int
    get() = messagePage
    set(value) {
        messagePage = value
    }
