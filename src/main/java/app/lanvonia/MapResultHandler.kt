package app.lanvonia

import com.weltevik.managetogether.core.models.BasicResponse
import com.weltevik.managetogether.core.models.FilterItem
import com.weltevik.managetogether.core.models.LanvoNiaFilter
import com.weltevik.managetogether.core.models.LanvoNiaMap
import com.weltevik.managetogether.core.models.ProfileInfo
import timber.log.Timber

/**
 * The eco actions map's request callbacks, by [kind]: 1 a like was sent, 2 and 9 a request starts
 * (progress shows), 3 the filter dictionaries arrived (the status values), 4 the map objects
 * arrived, 5 they failed, 10 the user's profile arrived.
 */
class MapResultHandler(private val viewModel: MapPlacesViewModel, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> viewModel.responseData.value = value
            2, 9 -> viewModel.showProgress()
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val filters = value as List<LanvoNiaFilter>
                viewModel.statusValues.value = filters.firstOrNull { it.key == "status_id" }?.values ?: emptyList<FilterItem>()
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                viewModel.listLiveData.value = ((value as BasicResponse<*, *>).data as List<LanvoNiaMap>?).orEmpty()
            }
            5 -> {
                Timber.e(value as Throwable)
                viewModel.errorLiveData.value = true
            }
            10 -> viewModel.profileInfo.value = value as ProfileInfo
        }
    }
}
