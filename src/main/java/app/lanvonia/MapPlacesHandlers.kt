package app.lanvonia

import app.repository.SessionStorage
import app.ui.AlternateConfigMode
import io.reactivex.rxjava3.functions.Consumer

/** The loading mode a page request reports while it runs. */
val AlternateConfigMode.MODE_LOADING: AlternateConfigMode get() = this

/** The api token the requests send. */
fun SessionStorage.getToken(): String = token

/** The paging boundary callback of the eco action list (see ProfileBoundaryCallback). */
typealias MapPlacesBoundaryCallback = ProfileBoundaryCallback

/** Ends a request of the map screen (see RefreshRunnable). */
typealias MapPlacesFinallyAction = RefreshRunnable

/**
 * The map screen's request callbacks; [kind] 0: the filters changed on the bus (the list reloads),
 * 8: a request starts (progress shows), 11: an eco action arrived (responseData gets it).
 */
class RefreshRunnables(private val viewModel: MapPlacesViewModel, private val kind: Int) : Consumer<Any?> {
    override fun accept(value: Any?) {
        when (kind) {
            0 -> viewModel.invalidateData()
            8 -> viewModel.showProgress()
            else -> viewModel.responseData.value = value
        }
    }
}
