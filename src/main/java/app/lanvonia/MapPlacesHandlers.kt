package app.lanvonia

import com.weltevik.managetogether.core.models.EcoAction
import app.repository.SessionStorage
import app.ui.AlternateConfigMode
import io.reactivex.rxjava3.functions.Consumer

/** The loading mode a page request reports while it runs. */
val AlternateConfigMode.MODE_LOADING: AlternateConfigMode get() = this

/** The api token the requests send. */
fun SessionStorage.getToken(): String = token

/** The eco action list's paging boundary: no items means no more pages (see ProfileBoundaryCallback). */
class MapPlacesBoundaryCallback(private val viewModel: MapPlacesViewModel) :
    androidx.paging.PagedList.BoundaryCallback<com.weltevik.managetogether.core.models.EcoAction>() {
    override fun onZeroItemsLoaded() {
        ProfileBoundaryCallback(viewModel).onZeroItemsLoaded()
    }
}

/** Ends a request of the map screen (see RefreshRunnable). */
typealias MapPlacesFinallyAction = RefreshRunnable

/**
 * The map screen's request callbacks; [kind] 0: the filters changed on the bus (the list reloads),
 * 8: a request starts (progress shows), 11: an eco action arrived (it becomes the item the details show).
 */
class RefreshRunnables(private val viewModel: MapPlacesViewModel, private val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> viewModel.invalidateData()
            8 -> viewModel.showProgress()
            11 -> {
                // The loaded eco action is the sheet's item and what its pages draw.
                val ecoAction = value as EcoAction
                viewModel.ecoAction = ecoAction
                viewModel.responseData.value = ecoAction
                viewModel.resultsLiveData.value = ecoAction
            }
            else -> viewModel.responseData.value = value
        }
    }
}
