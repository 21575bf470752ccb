package base

import app.ui.AlternateConfigMode
import app.ui.LoadingStatus

/**
 * The list load states under the names the paging data sources post: LOADING is the progress state
 * (AlternateConfigMode), LOADED the loaded one (LoadingStatus.SUCCESS).
 */
object LoadState {
    @JvmField val LOADING: app.ui.LoadState = AlternateConfigMode
    @JvmField val LOADED: app.ui.LoadState = LoadingStatus.SUCCESS
}
