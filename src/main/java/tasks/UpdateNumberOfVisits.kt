package tasks

import app.mapobjects.MapObjectViewModel
import com.weltevik.managetogether.core.models.MapObjectData

/**
 * A request on the map object [mapObject] of [viewModel], by [kind]: 11 loads the object again, so
 * its counters (the visits among them) are brought up to date.
 */
class UpdateNumberOfVisits(
    private val kind: Int,
    private val viewModel: MapObjectViewModel,
    private val mapObject: MapObjectData
) : (MapObjectViewModel) -> Unit {
    override fun invoke(receiver: MapObjectViewModel) {
        when (kind) {
            11 -> viewModel.loadMapObjects(mapObject.objectId)
        }
    }
}
