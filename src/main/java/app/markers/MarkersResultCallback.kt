package app.markers

import app.koin.modules.MapViewModel
import com.weltevik.managetogether.core.models.MessageWrapper

/**
 * Receives page [page] of the messages of the cluster [clusterId]: page 1 starts the list anew,
 * later pages are added to it; the whole list and the page go to the screen (clusterPlacesLive).
 * A marker of one message (a placemark) opens that message instead (clusterPaginator, in map mode).
 */
class MarkersResultCallback(
    val page: Int,
    val viewModel: MapViewModel,
    val clusterId: String,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val messages = value as List<MessageWrapper>
        if (page == 1 && messages.size == 1 && !clusterId.contains(",")) {
            viewModel.loadState = 0
            viewModel.clusterPaginator.value = messages[0]
            return
        }
        if (page == 1) viewModel.clusterMessages.clear()
        viewModel.clusterMessages.addAll(messages)
        viewModel.hasMore = messages.isNotEmpty()
        viewModel.clusterPlacesLive.value = Pair(ArrayList(viewModel.clusterMessages), page)
    }
}
