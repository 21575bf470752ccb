/*
 * Map location callback that moves the fragment's camera to each new position at zoom 17 while
 * isGesturing() returns true. Status changes are ignored.
 */
package app.ui

import com.yandex.mapkit.location.Location
import com.yandex.mapkit.location.LocationListener
import com.yandex.mapkit.location.LocationStatus

class MapLocationListener(
    private val mapFragment: BaseMapFragment<*>
) : LocationListener {
    override fun onLocationUpdated(location: Location) {
        if (mapFragment.isGesturing()) {
            mapFragment.moveCamera(
                location.position, 17f
            )
        }
    }

    override fun onLocationStatusUpdated(status: LocationStatus) {
    }
}
