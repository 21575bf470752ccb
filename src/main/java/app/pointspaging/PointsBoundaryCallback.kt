package app.pointspaging

import androidx.paging.PagedList
import app.points.PointsViewModel
import app.ui.DefaultConfigMode

/** An empty history ends the loading state of the points list (the screen then shows it empty). */
class PointsBoundaryCallback(private val viewModel: PointsViewModel) : PagedList.BoundaryCallback<Any>() {
    override fun onZeroItemsLoaded() {
        viewModel.loadingStatus.postValue(DefaultConfigMode.FIRST)
    }
}
