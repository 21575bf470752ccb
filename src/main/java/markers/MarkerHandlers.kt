package markers

import app.map2.MapFilterViewModel
import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.OpenDataResponse

/** The result of a map objects load: the objects of the visible area become the map's clusters. */
class MarkerHandlers(private val kind: Int, private val isOpenData: Boolean?, private val viewModel: MapFilterViewModel) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        val data = (response as BasicResponse<*, *>).data as OpenDataResponse?
        viewModel.mapClusters.value = data?.objects ?: emptyList()
    }
}
