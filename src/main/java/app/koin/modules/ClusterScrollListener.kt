/*
 * Requests the next page of cluster messages when a downward scroll brings the last item into
 * view. It reads positions from the host's layout manager and gates requests on the host's
 * readyToShow flag, which it clears before loading, so further scrolls wait until that flag is set
 * again.
 */
package app.koin.modules

import androidx.recyclerview.widget.RecyclerView

/** Loads the next page of cluster messages when the list is scrolled to its end. */
class ClusterScrollListener(
    private val host: MessagesMapFragment,
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0) return

        val visibleItemCount = host.clusterLayoutManager.childCount
        val totalItemCount = host.clusterLayoutManager.itemCount
        val firstVisibleItemPosition = host.clusterLayoutManager.findFirstVisibleItemPosition()

        // Example: 5 visible rows starting at position 15 of 20 gives 20, which is not below 20,
        // so the load goes ahead.
        if (!host.readyToShow ||
            visibleItemCount + firstVisibleItemPosition < totalItemCount
        ) {
            return
        }

        host.readyToShow = false

        host.viewModel.loadPlaces(
            bottomLeftLatitude = host.bottomLeftLatitude,
            bottomLeftLongitude = host.bottomLeftLongitude,
            topRightLatitude = host.topRightLatitude,
            topRightLongitude = host.topRightLongitude,
            zoom = host.zoom,
            statusIds = host.viewModel.activeIds,
            page = host.loadPage,
        )
    }
}
