/*
 * Base for fragments that show a map. It initializes MapKit before the fragment's own onCreate and
 * wires the map's tap, camera and user-location listeners in setupMap, which runs from
 * onActivityCreated, so getMapView must be ready by then. Finished camera moves record the target,
 * the visible corners and the zoom in public fields, and restoreCamera moves the camera back to
 * them. Location permission results enable the user-location layer or move to the user's position.
 * A stored flag makes the first-visit permission request happen only until a permission result has
 * arrived once.
 */
package app.ui

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.core.view.isVisible
import app.repository.SessionStorage
import com.weltevik.managetogether.R
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.layers.ObjectEvent
import com.yandex.mapkit.location.LocationManager
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.mapview.MapView
import com.yandex.mapkit.user_location.UserLocationLayer
import com.yandex.mapkit.user_location.UserLocationObjectListener
import com.yandex.mapkit.user_location.UserLocationView
import com.yandex.runtime.image.ImageProvider

abstract class BaseMapFragment<STATE : ConfigHolder> : BaseFragment<STATE>(),
    CameraListener,
    InputListener,
    MapObjectTapListener,
    UserLocationObjectListener {
    /**
     * The single-update target of moveToUserLocation, unsubscribed in onStop.
     */
    private val locationListener = MapLocationListener(this)
    /**
     * Stays null until setupMap adds the collection.
     */
    var mapObjects: MapObjectCollection? = null
    protected var userLocationLayer: UserLocationLayer? = null
    protected var locationManager: LocationManager? = null
    /**
     * Set by moveToUserLocation and cleared by any camera change caused by gestures.
     */
    private var gestureActive: Boolean = false

    /**
     * Both at exactly 0.0 means no position has been recorded yet, and restoreCamera then falls
     * back to the center point.
     */
    var targetLatitude: Double = 0.0
    var targetLongitude: Double = 0.0

    /**
     * The corners of the visible region after the last finished camera move.
     */
    var bottomLeftLatitude: Double = 0.0
    var bottomLeftLongitude: Double = 0.0

    var topRightLatitude: Double = 0.0
    var topRightLongitude: Double = 0.0

    var permissionPrefs: SessionStorage? = null

    protected var targetPoint: Point = MapConstants.CENTER_POINT

    /**
     * The default of 13 equals the zoom threshold used by onMapTap.
     */
    var zoom: Float = 13f

    fun enableUserLocation() {
        // A new layer is created only when none exists or the current one is no longer valid, so
        // repeated calls reuse it.
        if (userLocationLayer?.isValid != true)
            userLocationLayer = MapKitFactory.getInstance().createUserLocationLayer(getMapView().mapWindow)
        userLocationLayer?.apply {
            setObjectListener(this@BaseMapFragment)
            isVisible = true
            isHeadingEnabled = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Initialization has to come before the getInstance call below.
        MapKitFactory.initialize(requireContext())
        super.onCreate(savedInstanceState)
        locationManager = MapKitFactory.getInstance().createLocationManager()
    }

    protected abstract fun getMapView(): MapView

    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupMap()
        val storage = SessionStorage(requireContext())
        permissionPrefs = storage
        // The request is made only while the flag is unset and the map is visible.
        // onRequestPermissionsResult sets the flag whatever the result.
        if (!storage.preferences.getBoolean("showRequestPermission", false) && getMapView().isVisible) {
            MapUtils.requestLocationPermission(this)
        }
    }

    /**
     * Overrides should call super, because this creates mapObjects and registers the listeners.
     */
    protected open fun setupMap() {
        getMapView().map.addInputListener(this)
        getMapView().map.addCameraListener(this)
        // Tap listener on the root map objects, while the markers go into the child collection
        // created below.
        getMapView().map.mapObjects.addTapListener(this)
        getMapView().map.isRotateGesturesEnabled = true
        getMapView().map.isTiltGesturesEnabled = false
        getMapView().map.set2DMode(true)
        mapObjects = getMapView().map.mapObjects.addCollection()
    }

    override fun onMapTap(map: Map, point: Point) {
        // Below zoom 13 a tap recenters the map and zooms in one level, so 11.5 becomes 12.5. From
        // 13 up it only recenters, without animation.
        if (getMapView().map.cameraPosition.zoom < 13f) {
            getMapView().map.move(
                CameraPosition(point, getMapView().map.cameraPosition.zoom + 1, 0f, 0f)
            )
        } else {
            getMapView().map.move(
                CameraPosition(point, getMapView().map.cameraPosition.zoom, 0f, 0f)
            )
        }
    }

    override fun onCameraPositionChanged(
        map: Map,
        cameraPosition: CameraPosition,
        cameraUpdateSource: CameraUpdateReason,
        finished: Boolean
    ) {
        // A gesture ends any location move started by moveToUserLocation.
        if (cameraUpdateSource == CameraUpdateReason.GESTURES) {
            setGesturing(false)
        }
        // Only the final position is recorded. The corners come from the passed cameraPosition,
        // while the target and the zoom are read from the map.
        if (finished) {
            targetLatitude = map.cameraPosition.target.latitude
            targetLongitude = map.cameraPosition.target.longitude
            bottomLeftLatitude = map.visibleRegion(cameraPosition).bottomLeft.latitude
            bottomLeftLongitude = map.visibleRegion(cameraPosition).bottomLeft.longitude
            topRightLatitude = map.visibleRegion(cameraPosition).topRight.latitude
            topRightLongitude = map.visibleRegion(cameraPosition).topRight.longitude
            targetPoint = cameraPosition.target
            zoom = map.cameraPosition.zoom
            // Re-anchors the user-location layer only when it is still valid.
            if (userLocationLayer?.isValid == true) {
                userLocationLayer?.resetAnchor()
            }
        }
    }

    final override fun onMapLongTap(map: Map, point: Point) {
    }

    open fun isGesturing(): Boolean = gestureActive

    /**
     * The arrow and the pin share one icon, and the accuracy circle gets a fixed ARGB fill.
     */
    final override fun onObjectAdded(view: UserLocationView) {
        val provider =
            ImageProvider.fromResource(requireContext(), R.drawable.ic_baseline_radio_button_checked_24)
        view.apply {
            arrow.setIcon(provider)
            pin.setIcon(provider)
            arrow.setIcon(provider)
            accuracyCircle.fillColor = -0x66ffff01
        }
    }

    final override fun onObjectRemoved(p0: UserLocationView) {
    }

    final override fun onObjectUpdated(p0: UserLocationView, p1: ObjectEvent) {
    }

    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 0 enables the layer and code 1 moves to the user. Both need a non-empty
        // result in which every entry is granted.
        when (requestCode) {
            0 -> {
                if (grantResults.isGranted()) {
                    enableUserLocation()
                }
            }

            1 -> {
                if (grantResults.isGranted()) {
                    moveToUserLocation()
                }
            }
        }
        // The flag is written for every request code and outcome, which stops onActivityCreated
        // from asking again.
        permissionPrefs?.let {
            it.preferences.edit().putBoolean("showRequestPermission", true).apply()
        }
    }

    override fun onStart() {
        super.onStart()
        getMapView().onStart()
        MapKitFactory.getInstance()
            .onStart()
    }

    /**
     * Shuts down in the reverse order of onStart: the map view, then the listener unsubscribe,
     * then MapKit, and only then super.
     */
    override fun onStop() {
        getMapView().onStop()
        locationManager?.unsubscribe(locationListener)
        MapKitFactory.getInstance()
            .onStop()
        super.onStop()
    }

    /**
     * Moves over a smooth 0.5-second animation, with azimuth and tilt reset to 0.
     */
    fun moveCamera(location: Point, zoom: Float) {
        getMapView().map.move(
            CameraPosition(
                location,
                zoom,
                0.0f,
                0.0f
            ),
            Animation(Animation.Type.SMOOTH, 0.5f),
            null,
        )
    }

    fun moveToUserLocation() {
        enableUserLocation()
        setGesturing(true)
        // Uses the layer's camera target when the layer is valid. Otherwise it asks the location
        // manager for one update, delivered to locationListener.
        val userLocation =
            if (userLocationLayer?.isValid == true) userLocationLayer?.cameraPosition()?.target else null
        if (userLocation == null)
            locationManager?.requestSingleUpdate(locationListener)
        userLocation?.let {
            // A known position moves the camera at zoom 17.
            moveCamera(it, 17f)
        }
    }

    fun restoreCamera() {
        // Both coordinates exactly 0.0 are replaced by the center point and written back into the
        // fields, and the last recorded zoom is kept.
        if (targetLatitude == 0.0 && targetLongitude == 0.0) {
            targetLatitude = MapConstants.CENTER_POINT.latitude
            targetLongitude = MapConstants.CENTER_POINT.longitude
        }
        getMapView().map.move(
            CameraPosition(
                Point(targetLatitude, targetLongitude),
                zoom,
                0.0f,
                0.0f
            ),
            Animation(Animation.Type.SMOOTH, 0.5f),
            null,
        )
    }

    open fun setGesturing(gesturing: Boolean) {
        gestureActive = gesturing
    }
}

/** Granted when every result of the request is PERMISSION_GRANTED (an empty result is not). */
private fun IntArray.isGranted(): Boolean =
    isNotEmpty() && all { it == PackageManager.PERMISSION_GRANTED }
